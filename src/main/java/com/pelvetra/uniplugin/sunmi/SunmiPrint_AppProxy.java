/*
 * At application start, registers the print module with Weex under the name Pelvetra-SunmiPrint,
 * logging any registration exception instead of failing.
 */
package com.pelvetra.uniplugin.sunmi;

import android.app.Application;

import com.taobao.weex.WXSDKEngine;

import io.dcloud.weex.AppHookProxy;

public class SunmiPrint_AppProxy implements AppHookProxy {
  @Override
  public void onCreate(Application application) {
    try {
      WXSDKEngine.registerModule("Pelvetra-SunmiPrint", SunmiPrintModule.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
