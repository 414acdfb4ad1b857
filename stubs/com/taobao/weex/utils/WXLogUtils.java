package com.taobao.weex.utils;

import android.util.Log;

/** Plain stand-in for the uni-app/Weex host's log. */
public class WXLogUtils {
    private static final String TAG = "weex";

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
