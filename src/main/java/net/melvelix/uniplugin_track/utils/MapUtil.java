package net.melvelix.uniplugin_track.utils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.model.TraceLocation;

public class MapUtil {
    private static final MapUtil INSTANCE = new MapUtil();

    private MapUtil() {
    }

    public static MapUtil getInstance() {
        return INSTANCE;
    }

    public static LatLng convertTrace2Map(com.baidu.trace.model.LatLng traceLatLng) {
        if (null == traceLatLng) {
            return null;
        }
        return new LatLng(traceLatLng.getLatitude(), traceLatLng.getLongitude());
    }

    public static LatLng convertTraceLocation2Map(TraceLocation location) {
        if (null == location) {
            return null;
        }
        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}
