package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvetra.uniplugin.sunmi.SunmiPrintModule;
import com.quanovex.uni_gprinter.GprinterPulg;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;

import net.melvelix.uniplugin_track.TrackService;
import net.melvelix.uniplugin_track.model.CurrentLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import io.dcloud.weex.AppHookProxy;
import standin.ReceiptPrinter;
import support.RecordingCallback;
import woyou.aidlservice.jiuiv5.StandInPrinterService;

/**
 * The host's part, run under Robolectric: loads the plug-in list, opens a page, calls the modules
 * as a page's script would and starts the track service. Run: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each nativePlugins entry in this asset lists its module classes and may name a hooks
        // class.
        try (InputStream in = app.getAssets().open("dcloud_uniplugins.json")) {
            JSONObject list = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (JSONObject plugin : list.getJSONArray("nativePlugins").toJavaList(JSONObject.class)) {
                // Hooks run before any module is created, as on app start; a class that is not an
                // AppHookProxy fails the cast and so fails the test.
                if (plugin.containsKey("hooksClass")) {
                    ((AppHookProxy) Class.forName(plugin.getString("hooksClass")).getDeclaredConstructor().newInstance()).onCreate(app);
                }
                for (JSONObject module : plugin.getJSONArray("plugins").toJavaList(JSONObject.class)) {
                    // Only the class is registered, and the page creates the instance later; a
                    // class that does not extend DestroyableModule makes asSubclass throw.
                    WXSDKEngine.registerModule(module.getString("name"),
                            Class.forName(module.getString("class")).asSubclass(WXSDKEngine.DestroyableModule.class));
                }
            }
        }
        // setup drives the Activity to resumed, and the page hands it to its modules as their
        // context.
        WXSDKInstance page = new WXSDKInstance(Robolectric.buildActivity(Activity.class).setup().get());
        // The name must match one in the plug-in list, or getModule throws ClassNotFoundException.
        SunmiPrintModule sunmi = page.getModule("Pelvetra-SunmiPrint");
        GprinterPulg gprinter = page.getModule("Quanovex-Gprinter");

        StandInPrinterService sunmiService = new StandInPrinterService();
        // A bindService with this action and package gets sunmiService instead of a real printer
        // service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5"),
                new ComponentName("woyou.aidlservice.jiuiv5", "PrinterService"), sunmiService);
        RecordingCallback sunmiAnswers = new RecordingCallback();
        sunmi.connect(new JSONObject(), sunmiAnswers);
        // Lets the bound connection arrive on the main looper before printList needs it.
        idle();
        sunmi.printList(JSON.parseObject("{\"lines\":[\"Coffee    x1  3.00\",\"Bagel     x2  4.00\",\"Total         7.00\"]}"), sunmiAnswers);
        System.out.println("Sunmi answers: " + sunmiAnswers.answers);
        System.out.println("Sunmi paper:\n" + sunmiService.paper());

        try (ReceiptPrinter receiptPrinter = new ReceiptPrinter(0)) {
            RecordingCallback gprinterAnswers = new RecordingCallback();
            gprinter.WifiPort(JSON.parseObject("{\"Ip\":\"127.0.0.1\",\"Port\":\"" + receiptPrinter.port() + "\"}"), gprinterAnswers);
            // await runs the looper until an answer with the named state arrives, so each Gprinter
            // call starts only after the one before it has answered.
            gprinterAnswers.await("3");
            RecordingCallback printAnswers = new RecordingCallback();
            gprinter.Print(JSON.parseObject("{\"printdata\":[{\"font\":\"max\",\"center\":\"center\",\"text\":\"Receipt\"},"
                    + "{\"font\":\"normal\",\"center\":\"left\",\"text\":\"Total 7.00\"},"
                    + "{\"qrcode\":\"order-42\",\"size\":\"6\"}]}"), printAnswers);
            printAnswers.await("2");
            RecordingCallback stateAnswers = new RecordingCallback();
            gprinter.PrinterState(stateAnswers);
            stateAnswers.await("6");
            // Disconnect answers on the callback last bound, PrinterState's.
            gprinter.Disconnect(gprinterAnswers);
            stateAnswers.await("1");
            System.out.println("Gprinter connection: " + gprinterAnswers.answers + " Print: " + printAnswers.answers
                    + " PrinterState: " + stateAnswers.answers);
            // %02x prints each byte unsigned in two digits: 0x1b gives 1b and -1 gives ff; trim
            // then drops the last space.
            StringBuilder hex = new StringBuilder();
            for (byte b : receiptPrinter.received()) {
                hex.append(String.format("%02x ", b));
            }
            System.out.println("Receipt printer received: " + hex.toString().trim());
        }

        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.2304);
        location.setLongitude(121.4737);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // paramStr carries the trace entity and service id as one JSON string.
        ServiceController<TrackService> track = Robolectric.buildService(TrackService.class,
                new Intent().putExtra("paramStr", "{\"entityName\":\"van-7\",\"serviceId\":\"230001\"}"));
        track.create().startCommand(0, 1);
        // Runs the start, the first gather and the first poll posted to the main looper, so
        // CurrentLocation is filled, with locTime in seconds, before it is printed.
        idle();
        System.out.println("CurrentLocation: " + CurrentLocation.latitude + ", " + CurrentLocation.longitude + " at " + CurrentLocation.locTime);

        // Destroys each module this page created, then forgets them.
        page.onActivityDestroy();
        track.destroy();
        System.out.println("Page closed, track service stopped.");
    }

    /**
     * Runs only tasks due now; delayed ones, such as the next gather, stay queued because the
     * clock does not move.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
