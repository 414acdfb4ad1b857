package com.taobao.weex;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the uni-app/Weex host's engine (not served): it keeps each registered module
 * class under its name, so that a page can create the module by that name.
 */
public class WXSDKEngine {

    private static final Map<String, Class<? extends DestroyableModule>> modules = new HashMap<>();

    public static void registerModule(String name, Class<? extends DestroyableModule> moduleClass) {
        modules.put(name, moduleClass);
    }

    static Class<? extends DestroyableModule> getModuleClass(String name) {
        return modules.get(name);
    }

    /** A module that a page creates; the host hands it the page and its Activity's results. */
    public abstract static class DestroyableModule {
        public WXSDKInstance mWXSDKInstance;

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        public abstract void destroy();
    }
}
