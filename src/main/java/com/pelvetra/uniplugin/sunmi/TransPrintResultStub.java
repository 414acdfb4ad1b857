/*
 * Turns the printer service's asynchronous callbacks for one named job into a JSON reply on a
 * script callback. A print result of 0 feeds four lines through lineWrap with this same stub, so
 * the later onRunResult reports success or failure. Any other code answers failure at once.
 */
package com.pelvetra.uniplugin.sunmi;

import android.os.RemoteException;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.utils.WXLogUtils;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public class TransPrintResultStub extends ICallback.Stub {

  private IWoyouService service;

  private String name;

  private JSCallback handler;

  /**
   * The name only labels log lines and reply messages.
   */
  TransPrintResultStub(IWoyouService service, String name, JSCallback handler) {
    this.service = service;
    this.name = name;
    this.handler = handler;
  }

  @Override
  public void onRunResult(boolean isSuccess) throws RemoteException {
    if (isSuccess) {
      JSONObject res = new JSONObject();
      res.put("success", true);
      res.put("msg", "Printer execute [" + name + "] success.");
      handler.invoke(res);
    } else {
      JSONObject res = new JSONObject();
      res.put("success", false);
      res.put("msg", "Printer execute [" + name + "] fail.");
      handler.invoke(res);
    }
  }

  @Override
  public void onReturnString(String result) throws RemoteException {
    WXLogUtils.w("Printer execute [" + name + "]  return " + result);
  }

  @Override
  public void onRaiseException(int code, String msg) throws RemoteException {
    WXLogUtils.e("Printer execute [" + name + "]  return [" + code + "] " + msg);
  }

  @Override
  public void onPrintResult(int code, String msg) throws RemoteException {
    if (code == 0) {
      // Passing this keeps the reply on the same handler after the paper feed.
      service.lineWrap(4, this);
    } else {
      JSONObject res = new JSONObject();
      res.put("success", false);
      // A null msg leaves the reply with only success set to false.
      if (msg != null) res.put("msg", msg);
      handler.invoke(res);
    }
  }

}
