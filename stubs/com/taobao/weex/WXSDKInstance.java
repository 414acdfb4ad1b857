package com.taobao.weex;

import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plain stand-in for a uni-app/Weex page (not served): it creates registered modules by name,
 * hands them its Activity's results and destroys them when the page closes.
 */
public class WXSDKInstance {

    private final Context context;
    private final Map<String, WXSDKEngine.DestroyableModule> modules = new LinkedHashMap<>();

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public <T extends WXSDKEngine.DestroyableModule> T getModule(String name) throws ReflectiveOperationException {
        WXSDKEngine.DestroyableModule module = modules.get(name);
        if (module == null) {
            Class<? extends WXSDKEngine.DestroyableModule> moduleClass = WXSDKEngine.getModuleClass(name);
            if (moduleClass == null) {
                throw new ClassNotFoundException("No module registered as " + name);
            }
            module = moduleClass.getDeclaredConstructor().newInstance();
            module.mWXSDKInstance = this;
            modules.put(name, module);
        }
        return (T) module;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (WXSDKEngine.DestroyableModule module : modules.values()) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Destroys only this page's modules, in the order they were created, and forgets them, so a
     * later getModule call builds new ones; Weex's own onActivityDestroy also destroys the whole
     * instance.
     */
    public void onActivityDestroy() {
        for (WXSDKEngine.DestroyableModule module : modules.values()) {
            module.destroy();
        }
        modules.clear();
    }
}
