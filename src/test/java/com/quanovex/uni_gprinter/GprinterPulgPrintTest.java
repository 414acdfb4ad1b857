package com.quanovex.uni_gprinter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import standin.ReceiptPrinter;
import support.RecordingCallback;

@RunWith(RobolectricTestRunner.class)
public class GprinterPulgPrintTest {

    private ReceiptPrinter printer;
    private final RecordingCallback connection = new RecordingCallback();
    private WXSDKInstance instance;
    private GprinterPulg module;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        WXSDKEngine.registerModule("Quanovex-Gprinter", GprinterPulg.class);
        instance = new WXSDKInstance(Robolectric.buildActivity(Activity.class).setup().get());
        module = instance.getModule("Quanovex-Gprinter");
        printer = new ReceiptPrinter(0);
    }

    @After
    public void tearDown() {
        instance.onActivityDestroy();
        printer.close();
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void printSendsTheReceiptAndReportsItPrinted() throws Exception {
        String url = servePng();
        connect();
        RecordingCallback callback = new RecordingCallback();
        module.Print(JSON.parseObject("{printdata:["
                + "{font:'max',center:'center',text:'标题'},"
                + "{font:'normal',center:'left',title:['Tea','9'],left:[0,200]},"
                + "{image:'" + url + "',width:'12'},"
                + "{barcode:'No1',type:'CODE128',height:'60',width:'2',position:'BELOW'},"
                + "{qrcode:'hi',size:'6',bottom:'2'}]}"), callback);
        assertEquals("打印完成", callback.await("2"));
        assertArrayEquals(bytes(0x10, 0x04, 0x02, 0x1B, '@', 0x1B, 'd', 3,
                0x1B, '-', 0, 0x1B, '!', 0x30, 0x1B, 'a', 1, 0xB1, 0xEA, 0xCC, 0xE2, 0x0A,
                0x1B, '-', 0, 0x1B, 'E', 0, 0x1B, '!', 0, 0x1B, 'a', 0,
                0x1D, 'P', 0x2B, 0, 'T', 'e', 'a', 0x1B, '$', 200, 0, '9', 0x0A,
                // 3x2 pixels scaled to 12x8 dots, 2 bytes a row
                0x1D, 'v', '0', 0, 2, 0, 8, 0, 0xF0, 0, 0xF0, 0, 0xF0, 0, 0xF0, 0,
                0xF0, 0xF0, 0xF0, 0xF0, 0xF0, 0xF0, 0xF0, 0xF0, 0x0A,
                0x1D, 'H', 2, 0x1D, 'h', 60, 0x1D, 'w', 2, 0x1D, 'k', 73, 5, '{', 'B', 'N', 'o', '1', 0x0A,
                0x1D, '(', 'k', 3, 0, 49, 69, 0x31, 0x1D, '(', 'k', 3, 0, 49, 67, 6,
                0x1D, '(', 'k', 5, 0, 49, 80, 48, 'h', 'i', 0x1D, '(', 'k', 3, 0, 49, 81, 48, 0x1B, 'd', 2,
                0x1B, 'p', 1, 0xFF, 0xFF, 0x1B, 'd', 5, 0x10, 0x04, 0x02), printer.received());
    }

    @Test
    public void printerAnswersReachTheCallbackBoundLast() throws Exception {
        connect();
        printer.setStatus(ReceiptPrinter.PAPER_OUT);
        RecordingCallback print = new RecordingCallback();
        module.Print(JSON.parseObject("{printdata:[{text:'x'}]}"), print);
        assertEquals("打印机缺纸", print.await("3"));
        printer.setStatus(ReceiptPrinter.NORMAL);
        RecordingCallback state = new RecordingCallback();
        module.PrinterState(state);
        assertEquals("打印机连接正常", state.await("6"));
        assertEquals(1, print.answers.size());
    }

    @Test
    public void printNeedsAnEscPrinter() throws Exception {
        RecordingCallback callback = new RecordingCallback();
        module.Print(JSON.parseObject("{printdata:[{text:'x'}]}"), callback);
        module.PrinterState(callback);
        assertEquals(2, callback.answers.size());
        for (JSONObject answer : callback.answers) {
            assertEquals("1", answer.getString("state"));
            assertEquals("请先连接打印机!", answer.getString("msg"));
        }
        printer.setTscOnly(true);
        connect();
        module.Print(JSON.parseObject("{printdata:[{text:'x'}]}"), callback);
        String toast = RuntimeEnvironment.getApplication().getString(R.string.str_choice_printer_command);
        for (int i = 0; i < 250 && !toast.equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertArrayEquals(bytes(0x10, 0x04, 0x02, 0x1B, '!', '?'), printer.received());
    }

    private void connect() throws InterruptedException {
        JSONObject options = new JSONObject();
        options.put("Ip", "127.0.0.1");
        options.put("Port", printer.port());
        module.WifiPort(options, connection);
        assertEquals("已连接", connection.await("3"));
    }

    private String servePng() throws Exception {
        // 3x2 pixels: black, white, transparent / dark grey, light grey, black.
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, 0xFF000000);
        bitmap.setPixel(1, 0, 0xFFFFFFFF);
        bitmap.setPixel(2, 0, 0x00000000);
        bitmap.setPixel(0, 1, 0xFF404040);
        bitmap.setPixel(1, 1, 0xFFC0C0C0);
        bitmap.setPixel(2, 1, 0xFF000000);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/logo.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                png.writeTo(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/logo.png";
    }

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }
}
