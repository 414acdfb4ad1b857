package com.pelvetra.uniplugin.sunmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.RecordingCallback;
import woyou.aidlservice.jiuiv5.StandInPrinterService;

@RunWith(RobolectricTestRunner.class)
public class SunmiPrintModuleTest {

  private final Application application = RuntimeEnvironment.getApplication();
  private final StandInPrinterService printer = new StandInPrinterService();
  private final Intent intent =
      new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5");
  private final RecordingCallback answers = new RecordingCallback();
  private WXSDKInstance page;
  private SunmiPrintModule module;

  @Before
  public void setUp() throws Exception {
    shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
        intent, new ComponentName("woyou.aidlservice.jiuiv5", "PrinterService"), printer);
    new SunmiPrint_AppProxy().onCreate(application);
    page = new WXSDKInstance(application);
    module = page.getModule("Pelvetra-SunmiPrint");
  }

  @After
  public void tearDown() {
    WXSDKEngine.registerModule("Pelvetra-SunmiPrint", null);
  }

  private JSONObject connect() {
    module.connect(new JSONObject(), answers);
    shadowOf(Looper.getMainLooper()).idle();
    return answers.last();
  }

  private JSONObject printList() {
    module.printList(JSONObject.parseObject("{\"lines\":[\"Tea 2.50\",\"Total 2.50\"]}"), answers);
    return answers.last();
  }

  @Test
  public void connectsOnceAndPrintsEachLineThenFeeds() {
    assertTrue(connect().getBooleanValue("success"));
    assertEquals("Printer is connected.", answers.last().getString("msg"));
    assertEquals("Printer alreay connect.", connect().getString("msg"));

    assertTrue(printList().getBooleanValue("success"));
    assertEquals("Printer execute [letter] success.", answers.last().getString("msg"));
    assertEquals("Tea 2.50\nTotal 2.50\n\n\n\n\n", printer.paper());
  }

  @Test
  public void printerNotReadyFailsAndPrintListRefuses() {
    printer.setReady(false);
    assertFalse(connect().getBooleanValue("success"));
    assertFalse(printList().getBooleanValue("success"));
    assertEquals("", printer.paper());

    printer.setReady(true);
    assertEquals("Printer is connected.", connect().getString("msg"));
  }

  @Test
  public void closingThePageUnbindsAndStopsTheService() {
    connect();
    ServiceConnection connection = shadowOf(application).getBoundServiceConnections().get(0);

    page.onActivityDestroy();

    assertEquals(connection, shadowOf(application).getUnboundServiceConnections().get(0));
    assertTrue(intent.filterEquals(shadowOf(application).getNextStoppedService()));
  }
}
