// Small working replacement for the Baidu trace SDK's LBSTraceClient: it takes the device's locations from LocationManager.
package com.baidu.trace;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.TraceLocation;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LBSTraceClient {
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object realTimeAnswers = new Object();
    private int gatherInterval = 5;
    private Trace trace;
    private Runnable gathering;
    private LatestPoint latestPoint;

    public LBSTraceClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * packInterval is ignored here, whereas the Baidu SDK uses it as the interval for sending
     * packed points.
     */
    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        this.trace = trace;
        // Reports success at once with no server connection, unlike the Baidu SDK.
        handler.post(() -> listener.onStartTraceCallback(0, "success"));
    }

    // Keeps the entity's latest point every gather interval, from now until stopTrace.
    public void startGather(OnTraceListener listener) {
        gathering = new Runnable() {
            @Override
            public void run() {
                Location location = deviceLocation();
                if (null != location) {
                    latestPoint = new LatestPoint(new LatLng(location.getLatitude(), location.getLongitude()), location.getTime() / 1000);
                }
                handler.postDelayed(this, gatherInterval * 1000L);
            }
        };
        handler.post(() -> listener.onStartGatherCallback(0, "success"));
        handler.post(gathering);
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        handler.removeCallbacks(gathering);
        handler.post(() -> listener.onStopTraceCallback(0, "success"));
    }

    public void queryLatestPoint(LatestPointRequest request, OnTrackListener listener) {
        // The answer comes from the point kept by local gathering, not from the Baidu server that
        // the SDK queries.
        boolean kept = null != latestPoint && trace.serviceId == request.getServiceId() && trace.entityName.equals(request.getEntityName());
        LatestPointResponse response = new LatestPointResponse(kept ? 0 : 1, kept ? latestPoint : null);
        handler.post(() -> listener.onLatestPointCallback(response));
    }

    public void queryRealTimeLoc(LocRequest request, OnEntityListener listener) {
        Location location = deviceLocation();
        TraceLocation answer = null == location ? new TraceLocation(1, 0, 0, null) : new TraceLocation(0,
                location.getLatitude(), location.getLongitude(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(location.getTime()));
        handler.postAtTime(() -> listener.onReceiveLocation(answer), realTimeAnswers, SystemClock.uptimeMillis());
    }

    // Drops the real-time answers not delivered yet.
    public void stopRealTimeLoc() {
        handler.removeCallbacksAndMessages(realTimeAnswers);
    }

    private Location deviceLocation() {
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return null != location ? location : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}
