package io.dcloud.weex;

import android.app.Application;

/** Plain stand-in for the uni-app host's app hook: the host calls onCreate of each listed hook class. */
public interface AppHookProxy {
    void onCreate(Application application);
}
