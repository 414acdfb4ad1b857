/*
 * Runs a background Android service that starts Baidu trace tracking for one entity and keeps the
 * static CurrentLocation fields up to date by polling. onStartCommand reads entityName and
 * serviceId from a JSON "paramStr" extra, then init builds the Trace and LBSTraceClient, wires the
 * listeners and starts the trace. The start-trace callback sets flags in the "track_conf"
 * preferences, starts gathering and begins a poll every 10 seconds. Each poll calls
 * getCurrentLocation, which uses those flags and the network state to choose a latest-point query
 * or a real-time location query; the matching listener then writes locTime, latitude and
 * longitude.
 */
package net.melvelix.uniplugin_track;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.PushMessage;
import com.baidu.trace.model.TraceLocation;

import java.util.concurrent.atomic.AtomicInteger;

import net.melvelix.uniplugin_track.model.CurrentLocation;
import net.melvelix.uniplugin_track.utils.CommonUtil;
import net.melvelix.uniplugin_track.utils.MapUtil;
import net.melvelix.uniplugin_track.utils.NetUtil;

/**
 * Started-only service: the trace, client, listeners and poll state are rebuilt on every start
 * command and torn down in onDestroy.
 */
public class TrackService extends Service {
    // Baidu trace service id; overridden by the "serviceId" passed in onStartCommand
    private long serviceId = 0L;
    /**
     * Default entity name, replaced by the "entityName" value from the start intent.
     */
    private String entityName = "myTrace";
    /**
     * Gather and pack intervals, passed to mClient.setInterval only after the trace has started.
     */
    private int gatherInterval = 5;
    private int packInterval = 30;
    private Trace mTrace = null;
    private LBSTraceClient mClient = null;

    private OnTraceListener mTraceListener = null;
    private OnTrackListener trackListener = null;
    /**
     * Reset to the current time each time the start-trace callback reports success.
     */
    public long startTime = CommonUtil.getCurrentTime();
    /**
     * Created with the no-argument Handler constructor, so it uses the looper of the thread that
     * builds the service, and the poll runs on that thread.
     */
    private RealTimeHandler realTimeHandler = new RealTimeHandler();

    private RealTimeLocRunnable realTimeLocRunnable = null;

    /**
     * Checked by RealTimeLocRunnable before each query, so setting it to false stops the loop even
     * if a run is already queued.
     */
    private boolean isRealTimeRunning = true;
    public SharedPreferences trackConf = null;

    private LocRequest locRequest = null;
    /**
     * Source of request tags for latest-point queries; it starts at 0, so the first tag is 1.
     */
    private AtomicInteger mSequenceGenerator = new AtomicInteger();

    private MapUtil mapUtil = null;
    private OnEntityListener entityListener = null;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind to the service and it only runs through
        // startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.getExtras() != null) {
                String paramStr = intent.getStringExtra("paramStr");
                // paramStr holds serviceId as a string, which is parsed to a long, e.g. "123456"
                // becomes 123456L.
                JSONObject jsonObject = JSON.parseObject(paramStr);
                Log.d(TAG,"onStartCommand: 输出paramStr："+paramStr+"；接收entityName："+jsonObject.getString("entityName"));

                entityName = jsonObject.getString("entityName");
                serviceId = Long.parseLong(jsonObject.getString("serviceId"));
                Log.d(TAG,"onStartCommand: entityName："+entityName);
            }
        }
        // Runs on every start command, so each call builds a new Trace and LBSTraceClient and
        // starts tracing again, after stopping the poll and trace of an earlier start.
        if (null != mClient) {
            stopRealTimeLoc();
            mClient.stopTrace(mTrace, mTraceListener);
        }
        // Reads serviceId and entityName, so it must run after they are parsed above.
        init();
        // Passes START_FLAG_REDELIVERY instead of the received flags; the return value comes from
        // the base Service implementation.
        return super.onStartCommand(intent, START_FLAG_REDELIVERY, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Polling stops before the trace stops, so no new location query goes out against a
        // stopped trace.
        stopRealTimeLoc();
        mClient.stopTrace(mTrace, mTraceListener);
    }

    private void init() {
        // The Baidu map SDK must be initialized before MapUtil's coordinate conversions are used.
        SDKInitializer.initialize(getApplicationContext());
        mTrace = new Trace(serviceId, entityName);
        mClient = new LBSTraceClient(getApplicationContext());

        // Private preferences shared between the trace callbacks, which write the started flags,
        // and getCurrentLocation, which reads them.
        trackConf = getSharedPreferences("track_conf", MODE_PRIVATE);

        locRequest = new LocRequest(serviceId);

        mapUtil = MapUtil.getInstance();
        // Must come before startTrace, which receives mTraceListener; without it the trace would
        // start with a null listener.
        initListener();
        mClient.startTrace(mTrace, mTraceListener);
    }

    private void initListener() {
        mTraceListener = new OnTraceListener() {
            @Override
            public void onBindServiceCallback(int i, String s) {

            }

            @Override
            public void onStartTraceCallback(int status, String message) {
                // 0: started; 10003 and above: already tracing
                if (status == 0 || 10003 <= status) {
                    trackConf.edit().putBoolean("is_trace_started", true).apply();
                    // The first query runs right away through post, and later queries follow every
                    // 10 seconds.
                    startRealTimeLoc(10);
                    mClient.setInterval(gatherInterval, packInterval);
                    mClient.startGather(mTraceListener);
                    startTime = CommonUtil.getCurrentTime();

                    Toast.makeText(getApplicationContext(), "服务开启：" + message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onStopTraceCallback(int i, String s) {

            }

            @Override
            public void onStartGatherCallback(int status, String message) {
                // The gather flag is recorded only when the status is exactly 0, unlike the trace
                // flag, which also accepts 10003 and above.
                if (0 == status) trackConf.edit().putBoolean("is_gather_started", true).apply();
            }

            @Override
            public void onStopGatherCallback(int i, String s) {

            }

            @Override
            public void onPushCallback(byte b, PushMessage pushMessage) {

            }

            @Override
            public void onInitBOSCallback(int i, String s) {

            }
        };

        trackListener = new OnTrackListener() {
            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                // Any nonzero status is dropped, and CurrentLocation keeps its previous values.
                if (0 != response.getStatus()) {
                    return;
                }

                LatestPoint point = response.getLatestPoint();
                // Points at latitude 0 and longitude 0 are treated as having no fix and are
                // skipped.
                if (null == point || CommonUtil.isZeroPoint(point.getLocation().getLatitude(), point.getLocation().getLongitude())) {
                    return;
                }
                // Converts the trace point to map coordinates; a null result leaves
                // CurrentLocation unchanged.
                LatLng currentLatLng = MapUtil.convertTrace2Map(point.getLocation());
                if (null == currentLatLng) {
                    return;
                }

                // Both listeners write the same static fields, so whichever query answered last
                // determines the current location.
                CurrentLocation.locTime = point.getLocTime();
                CurrentLocation.latitude = currentLatLng.latitude;
                CurrentLocation.longitude = currentLatLng.longitude;
            }
        };

        entityListener = new OnEntityListener() {
            @Override
            public void onReceiveLocation(TraceLocation location) {
                if (0 != location.getStatus() || CommonUtil.isZeroPoint(location.getLatitude(), location.getLongitude())) {
                    return;
                }
                LatLng currentLatLng = MapUtil.convertTraceLocation2Map(location);
                if (null == currentLatLng) {
                    return;
                }

                // The real-time location carries its time as a string, which is converted to the
                // same timestamp form used for latest points.
                CurrentLocation.locTime = CommonUtil.toTimeStamp(location.getTime());
                CurrentLocation.latitude = currentLatLng.latitude;
                CurrentLocation.longitude = currentLatLng.longitude;
            }
        };
    }

    /**
     * Sets the running flag before posting, because the runnable checks it on its first run.
     */
    public void startRealTimeLoc(int interval) {
        isRealTimeRunning = true;
        realTimeLocRunnable = new RealTimeLocRunnable(interval);
        realTimeHandler.post(realTimeLocRunnable);
    }

    public void stopRealTimeLoc() {
        // The flag is cleared first so that a run already in progress does not reschedule itself,
        // then any pending run is removed and the client's own real-time location is stopped.
        isRealTimeRunning = false;
        if (null != realTimeHandler && null != realTimeLocRunnable) {
            realTimeHandler.removeCallbacks(realTimeLocRunnable);
        }
        mClient.stopRealTimeLoc();
    }

    class RealTimeLocRunnable implements Runnable {
        private int interval = 0;

        public RealTimeLocRunnable(int interval) {
            this.interval = interval;
        }

        @Override
        public void run() {
            if (isRealTimeRunning) {
                getCurrentLocation(entityListener, trackListener);
                // The interval is in seconds and is converted to milliseconds, so 10 becomes 10000
                // ms.
                realTimeHandler.postDelayed(this, interval * 1000);
            }
        }
    }

    /**
     * Queries the latest processed track point when tracing and gathering are running
     * and the network is available, otherwise the real-time location.
     */
    public void getCurrentLocation(OnEntityListener entityCallback, OnTrackListener trackCallback) {
        boolean isNetworkAvailable = NetUtil.isNetworkAvailable(getApplicationContext());
        // Both flags must be stored as true; if either key is missing, the check counts as false.
        boolean isTraceStarted = trackConf.contains("is_trace_started")
                && trackConf.getBoolean("is_trace_started", false);
        boolean isGatherStarted = trackConf.contains("is_gather_started")
                && trackConf.getBoolean("is_gather_started", false);

        if (isNetworkAvailable && isTraceStarted && isGatherStarted) {
            LatestPointRequest request = new LatestPointRequest(
                    getTag(), serviceId, entityName
            );
            ProcessOption processOption = new ProcessOption();
            // Asks the service to denoise the point and apply a radius threshold of 100 before
            // returning it.
            processOption.setNeedDenoise(true);
            processOption.setRadiusThreshold(100);
            request.setProcessOption(processOption);
            mClient.queryLatestPoint(request, trackCallback);
        } else {
            // Falls back to the real-time location when offline or when tracing or gathering has
            // not been recorded as started.
            mClient.queryRealTimeLoc(locRequest, entityCallback);
        }
    }

    public int getTag() {
        // Each call returns the next integer, 1, 2, 3 and so on, even when called from more than
        // one thread.
        return mSequenceGenerator.incrementAndGet();
    }

    private String TAG = "TrackService";

    /**
     * Used only to post and delay the poll runnable; messages get the base Handler handling.
     */
    static class RealTimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
