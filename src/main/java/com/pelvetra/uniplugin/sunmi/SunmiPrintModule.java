/*
 * Exposes a printer service to Weex script through connect and printList, and answers each call
 * with a JSON object holding success and msg. connect binds the remote service, which runs the
 * selfCheck callback. Its result sets isOffline and answers the pending connect callback.
 * printList prints only after that check has passed, and sends the lines as one buffered batch
 * whose result returns through TransPrintResultStub.
 */
package com.pelvetra.uniplugin.sunmi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.utils.WXLogUtils;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public class SunmiPrintModule extends WXSDKEngine.DestroyableModule {

  /**
   * Starts true, so printList refuses to print until a self check reports success.
   */
  private boolean isOffline = true;

  /**
   * Holds the callback of a connect call still waiting for a self check result, and is cleared
   * once it is answered.
   */
  private JSCallback connectCallBack;

  private IWoyouService woyouService;

  /** Set once connect has bound the service; it stays bound across service disconnects. */
  private boolean isBound = false;

  private ServiceConnection connService = new ServiceConnection() {
    @Override
    public void onServiceDisconnected(ComponentName name) {
      // Clearing the service sends the next connect call down the bind path again.
      woyouService = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      woyouService = IWoyouService.Stub.asInterface(service);
      try {
        // Every new binding runs the self check, so the result reaches selfCheck rather than this
        // method.
        woyouService.printerInit(selfCheck);
      } catch (RemoteException e) {
        JSONObject res = new JSONObject();
        res.put("success", false);
        res.put("msg", "Print remote error [" + e.getMessage() + "]");
        // The callback may already be cleared when the service reconnects after an earlier self
        // check was answered.
        if (connectCallBack != null) connectCallBack.invoke(res);
      }
    }
  };

  private ICallback selfCheck = new ICallback.Stub() {
    @Override
    public void onRunResult(final boolean isSuccess) throws RemoteException {
      // With no pending connect call, the result is dropped and isOffline keeps its old value.
      if (connectCallBack == null) return;

      isOffline = !isSuccess;

      JSONObject res = new JSONObject();
      res.put("success", isSuccess);
      res.put("msg", isSuccess ? "Printer is connected." : "Printer is not readly, please retry.");
      connectCallBack.invoke(res);
      connectCallBack = null;
    }

    @Override
    public void onReturnString(final String result) throws RemoteException {
      WXLogUtils.w("Printer self check return " + result);
    }

    @Override
    public void onRaiseException(int code, final String msg) throws RemoteException {
      WXLogUtils.e("Printer self check return [" + code + "] " + msg);
    }

    @Override
    public void onPrintResult(int i, String s) throws RemoteException {

    }
  };

  @JSMethod(uiThread = true)
  public void connect(JSONObject options, JSCallback connCallBack) {
    // There are three cases. With no service yet, it binds and lets the self check answer later.
    // If the service is bound but offline, it reruns the self check. Otherwise it answers at once
    // that the printer is connected.
    if (woyouService == null) {
      connectCallBack = connCallBack;
      Intent intent = new Intent();
      intent.setPackage("woyou.aidlservice.jiuiv5");
      intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
      mWXSDKInstance.getContext().startService(intent);
      mWXSDKInstance.getContext().bindService(intent, connService, Context.BIND_AUTO_CREATE);
      // Set before the binding completes, so destroy unbinds even if the service never connects.
      isBound = true;
    } else if (isOffline) {
      connectCallBack = connCallBack;
      try {
        woyouService.printerInit(selfCheck);
      } catch (RemoteException e) {
        JSONObject res = new JSONObject();
        res.put("success", false);
        res.put("msg", "Print remote error [" + e.getMessage() + "]");
        connectCallBack.invoke(res);
      }
    } else {
      JSONObject res = new JSONObject();
      res.put("success", true);
      res.put("msg", "Printer alreay connect.");
      connCallBack.invoke(res);
    }
  }

  @JSMethod(uiThread = true)
  public void printList(JSONObject params, JSCallback callBack) {
    if (woyouService == null || isOffline) {
      JSONObject res = new JSONObject();
      res.put("success", false);
      res.put("msg", "Printer is not readly, please retry.");
      callBack.invoke(res);
      return;
    }

    try {
      JSONArray lines = params.getJSONArray("lines");
      woyouService.enterPrinterBuffer(true);
      for (int i = 0; i < lines.size(); i++) {
        // Each entry gets a trailing newline so it prints on its own line. An empty array commits
        // a buffer with no text.
        woyouService.printText(lines.getString(i) + "\n", null);
      }
      // The buffered text prints on exit, and the stub named letter answers callBack once printing
      // ends.
      woyouService.exitPrinterBufferWithCallback(true, new TransPrintResultStub(woyouService, "letter", callBack));
    } catch (RemoteException e) {
      JSONObject res = new JSONObject();
      res.put("success", false);
      res.put("msg", "Print lines error [" + e.getMessage() + "]");
      callBack.invoke(res);
    }
  }

  /**
   * Teardown runs once connect has bound the service, even if the binding is pending or the
   * service has disconnected since.
   */
  @Override
  public void destroy() {
    if (isBound) {
      mWXSDKInstance.getContext().unbindService(connService);
      Intent intent = new Intent();
      intent.setPackage("woyou.aidlservice.jiuiv5");
      intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
      mWXSDKInstance.getContext().stopService(intent);
    }
  }
}
