package net.melvelix.uniplugin_track.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CommonUtil {

    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * The trace SDK's time text ("yyyy-MM-dd HH:mm:ss") in seconds, like getCurrentTime().
     */
    public static long toTimeStamp(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static boolean isZeroPoint(double latitude, double longitude) {
        return Math.abs(latitude) < 0.000001 && Math.abs(longitude) < 0.000001;
    }
}
