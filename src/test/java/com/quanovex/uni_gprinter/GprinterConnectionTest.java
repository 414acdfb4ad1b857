package com.quanovex.uni_gprinter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import standin.ReceiptPrinter;
import support.RecordingCallback;

@RunWith(RobolectricTestRunner.class)
public class GprinterConnectionTest {
    private static final String MAC = "00:11:22:33:44:55";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final RecordingCallback callback = new RecordingCallback();
    private final ReceiptPrinter printer = new ReceiptPrinter();
    private Activity activity;
    private WXSDKInstance instance;
    private GprinterPulg module;
    private Process socat;

    @Before
    public void setUp() throws Exception {
        WXSDKEngine.registerModule("Quanovex-Gprinter", GprinterPulg.class);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        instance = new WXSDKInstance(activity);
        module = instance.getModule("Quanovex-Gprinter");
    }

    @After
    public void tearDown() {
        instance.onActivityDestroy();
        printer.close();
        if (socat != null) {
            socat.destroy();
        }
    }

    @Test
    public void networkConnectionReachesConnectedThenDisconnects() throws Exception {
        ReceiptPrinter network = new ReceiptPrinter(0);
        try {
            wifiPort(network.port());
            assertEquals("已连接", callback.await("3"));
            assertEquals("2", callback.answers.get(0).getString("state"));
            assertArrayEquals(new byte[]{0x10, 0x04, 0x02}, network.received());
            module.Disconnect(callback);
            assertEquals("未连接", callback.await("1"));
        } finally {
            network.close();
        }
    }

    @Test
    public void bluetoothPickerResultConnectsUntilThePrinterGoesAway() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        module.BluetoothPort(callback);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothDeviceList.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
        BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        // The printer answers only once the result has been handled, so opening the port must not block it.
        instance.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("address", MAC));
        printer.serve(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
        assertEquals("已连接", callback.await("3"));
        // End of stream from the printer closes the port.
        shadowOf(socket).getInputStreamFeeder().close();
        assertEquals("未连接", callback.await("1"));
    }

    @Test
    public void serialPickerResultConnectsToLabelPrinterOverPty() throws Exception {
        File host = new File(folder.getRoot(), "host");
        File device = new File(folder.getRoot(), "device");
        socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + host, "pty,raw,echo=0,link=" + device).start();
        for (int i = 0; i < 250 && !(host.exists() && device.exists()); i++) {
            Thread.sleep(20);
        }
        printer.setTscOnly(true);
        module.SerialPort(callback);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SerialPortList.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(6, started.requestCode);
        instance.onActivityResult(6, Activity.RESULT_OK,
                new Intent().putExtra("SerialPortBaudrate", 9600).putExtra("SerialPortPath", host.getPath()));
        printer.serve(new FileInputStream(device), new FileOutputStream(device));
        assertEquals("已连接", callback.await("3"));
        assertEquals(PrinterCommand.TSC, DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getCurrentPrinterCommand());
    }

    @Test
    public void connectionToNoPrinterFails() throws Exception {
        ServerSocket nothing = new ServerSocket(0);
        nothing.close();
        wifiPort(nothing.getLocalPort());
        assertEquals("连接失败", callback.await("4"));
        callback.answers.clear();
        // A listener that answers neither status query is closed after both.
        try (ServerSocket mute = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            mute.setSoTimeout(5000);
            wifiPort(mute.getLocalPort());
            Socket connection = mute.accept();
            connection.setSoTimeout(5000);
            assertArrayEquals(new byte[]{0x10, 0x04, 0x02, 0x1b, '!', '?'}, connection.getInputStream().readAllBytes());
            assertEquals("连接失败", callback.await("4"));
        }
    }

    @Test
    public void pickersReturnWhatWasChosen() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setBondedDevices(Collections.singleton(adapter.getRemoteDevice(MAC)));
        BluetoothDeviceList bluetooth = Robolectric.buildActivity(BluetoothDeviceList.class).setup().get();
        assertEquals(1, ((ListView) bluetooth.findViewById(R.id.lvPairedDevices)).getCount());
        bluetooth.findViewById(R.id.btBluetoothScan).performClick();
        assertTrue(adapter.isDiscovering());
        String found = "66:77:88:99:AA:BB";
        application.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice(found)));
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) bluetooth.findViewById(R.id.lvNewDevices)).performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(bluetooth).getResultCode());
        assertEquals(found, shadowOf(bluetooth).getResultIntent().getStringExtra("address"));

        SerialPortList serial = Robolectric.buildActivity(SerialPortList.class).setup().get();
        ((Spinner) serial.findViewById(R.id.sp_baudrate)).setSelection(4);
        serial.findViewById(R.id.btn_confirm).performClick();
        Intent result = shadowOf(serial).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(serial).getResultCode());
        assertEquals(115200, result.getIntExtra("SerialPortBaudrate", 0));
        assertEquals(((Spinner) serial.findViewById(R.id.sp_serialport_path)).getSelectedItem(),
                result.getStringExtra("SerialPortPath"));
    }

    @Test
    public void destroyClosesEveryPort() throws Exception {
        ReceiptPrinter second = new ReceiptPrinter(0);
        ReceiptPrinter network = new ReceiptPrinter(0);
        try {
            wifiPort(network.port());
            assertEquals("已连接", callback.await("3"));
            DeviceConnFactoryManager other = new DeviceConnFactoryManager.Build().setContext(activity).setId(1)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI).setIp("127.0.0.1").setPort(second.port()).build();
            other.openPort();
            DeviceConnFactoryManager first = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0];
            assertTrue(first.getConnState() && other.getConnState());
            instance.onActivityDestroy();
            assertFalse(first.getConnState() || other.getConnState());
            List<Integer> closed = new ArrayList<>();
            for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                if (intent.getIntExtra("state", 0) == 144) {
                    closed.add(intent.getIntExtra("id", -1));
                }
            }
            assertEquals(Arrays.asList(0, 1), closed);
        } finally {
            network.close();
            second.close();
        }
    }

    private void wifiPort(int port) {
        JSONObject options = new JSONObject();
        options.put("Ip", "127.0.0.1");
        options.put("Port", port);
        module.WifiPort(options, callback);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
