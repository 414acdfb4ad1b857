// Small working replacement for the Baidu map SDK's SDKInitializer: the stand-in SDKs need no set-up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
