/*
 * Exposes JS-callable methods that let a uni-app page connect to a receipt printer over Bluetooth,
 * serial port or Wi-Fi, print an ESC receipt built from a JSON description, and ask for printer
 * status. Bluetooth and serial connections go through picker activities whose results arrive in
 * onActivityResult, while Wi-Fi goes through mHandler message 9. Each path builds a
 * DeviceConnFactoryManager for slot id and opens its port on a ThreadPool task. Status comes back
 * as broadcasts caught by receiver, which turns the action and extras into state/msg JSON for the
 * stored _jsCallback. The connect methods register receiver on first use, and destroy unregisters
 * it, closes every port and stops the pool.
 */
package com.quanovex.uni_gprinter;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Vector;

/**
 * uniapp封装小票打印机实体类
 */
public class GprinterPulg  extends WXSDKEngine.DestroyableModule {

    /**
     * Message codes for mHandler. CONN_STATE_DISCONN closes the port, PRINTER_COMMAND_ERROR and
     * CONN_PRINTER show toasts, and READ_DATA is ignored. The Wi-Fi connect message uses the
     * literal code 9 instead of a constant.
     */
    private static final int CONN_PRINTER = 0x12;
    private static final int CONN_STATE_DISCONN = 0x007;
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    private static final int READ_DATA = 10000;
    /**
     * One callback is shared by the whole module, and each connect, print or status call
     * overwrites it. Broadcast results therefore always go to the most recent caller.
     * invokeAndKeepAlive lets the same callback fire many times.
     */
    private JSCallback _jsCallback;
    private ThreadPool threadPool;
    /**
     * Slot index into DeviceConnFactoryManager's array. It stays 0 here, so every connection
     * method builds into and reuses slot 0.
     */
    private int id = 0;
    /**
     * True from setReceiver until destroy, so the receiver is registered at most once and
     * unregistered only if it was registered.
     */
    private boolean isRceiverState=false;
    /**
     * Three-byte query that PrinterState sends when the printer is in ESC mode.
     * sendReceiptWithResponse declares a local named esc that hides this field.
     */
    private byte[] esc = new byte[]{0x10, 0X04, 0X02};
    //蓝牙连接
    @JSMethod(uiThread = true)
    public void BluetoothPort(JSCallback jsCallback) {
        // startActivityForResult needs an Activity. With any other context the call does nothing
        // and the callback is never invoked.
        if (mWXSDKInstance.getContext() instanceof Activity) {
            _jsCallback = jsCallback;
            if (!isRceiverState){
                setReceiver();
            }
            // Request code 1 is matched in onActivityResult as the Bluetooth result.
            Intent intent = new Intent(mWXSDKInstance.getContext(), BluetoothDeviceList.class);
            ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, 1);
        }
    }
    // 串口连接
    @JSMethod(uiThread = true)
    public void SerialPort(JSCallback jsCallback) {
        // Same flow as BluetoothPort, but the picker result comes back under request code 6 with a
        // baud rate and a port path.
        if (mWXSDKInstance.getContext() instanceof Activity) {
            _jsCallback = jsCallback;
            if (!isRceiverState){
                setReceiver();
            }
            // Request code 6 is matched in onActivityResult as the serial result.
            Intent intent = new Intent(mWXSDKInstance.getContext(), SerialPortList.class);
            ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, 6);
        }
    }
    // 网络连接
    @JSMethod(uiThread = true)
    public void WifiPort(JSONObject options, JSCallback jsCallback) {
        // Wi-Fi needs no picker, so the call goes straight to message 9. A missing Ip or Port is
        // stored as null. The handler later runs Integer.parseInt on Port, so a missing or
        // non-numeric port throws NumberFormatException on the handler's thread.
        _jsCallback = jsCallback;
        if (!isRceiverState){
            setReceiver();
        }
        Message message = mHandler.obtainMessage(9);
        message.getData().putString("Ip", options.getString("Ip"));
        message.getData().putString("Port", options.getString("Port"));
        message.sendToTarget();
    }
    //断开连接
    @JSMethod(uiThread = true)
    public void Disconnect(JSCallback jsCallback) {
        // Closing happens in mHandler. Later status reaches the page only through a connect-state
        // broadcast to the previously stored _jsCallback.
        mHandler.obtainMessage(CONN_STATE_DISCONN).sendToTarget();
    }
    //打印
    @JSMethod(uiThread = true)
    public void Print(JSONObject options, JSCallback jsCallback) {
        JSONObject ret = new JSONObject();
            // A slot counts as connected only when it exists and getConnState is true. Otherwise
            // the caller gets state "1" at once and nothing is queued.
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null
                    && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                this.threadPool = ThreadPool.getInstantiation();
                // The receipt is built and sent on a pool thread. Only ESC mode prints. Any other
                // mode posts PRINTER_COMMAND_ERROR so that a toast is shown from mHandler.
                threadPool.addTask(new Runnable() {
                    @Override
                    public void run() {
                           // 判断打印机使用的模式，固定指令还是标签，发送对应的数据
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                                sendReceiptWithResponse(options);
                            } else {
                                mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                        }
                    }
                });

                // Stored so that the status broadcast that follows the print is reported to this
                // caller.
                _jsCallback = jsCallback;
            } else {
            ret.put("state", "1");
            ret.put("msg", "请先连接打印机!");
            jsCallback.invokeAndKeepAlive(ret);
        }
    }
    //查询状态
    @JSMethod(uiThread = true)
    public void PrinterState(JSCallback jsCallback) {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null
                && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
            _jsCallback = jsCallback;
            ThreadPool.getInstantiation().addTask(new Runnable() {
                @Override
                public void run() {
                    // The query bytes are copied into a Vector because sendDataImmediately takes
                    // Vector<Byte>. Nothing is sent when the slot is not in ESC mode, and no reply
                    // is read here.
                    Vector<Byte> datas = new Vector<Byte>(esc.length);
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                        for (int i = 0; i < esc.length; i++) {
                            datas.add(esc[i]);
                        }
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
                    }
                }
            });

        } else {
            JSONObject ret = new JSONObject();
            ret.put("state", "1");
            ret.put("msg", "请先连接打印机!");
            jsCallback.invokeAndKeepAlive(ret);
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the module. Messages
     * posted from pool threads and from receiver are all handled on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.i("BLUETOOTH", "what---:" + msg.what);
            switch (msg.what) {
                case READ_DATA:
                    break;
                case CONN_PRINTER:

                    Utils.toast(mWXSDKInstance.getContext(), mWXSDKInstance.getContext().getString(R.string.str_cann_printer));

                    break;
                case CONN_STATE_DISCONN:

                    // The null check makes a disconnect before any connect a no-op.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].closePort(id);
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                //打印机指令模式不匹配
                    Utils.toast(mWXSDKInstance.getContext(), mWXSDKInstance.getContext().getString(R.string.str_choice_printer_command));

                    break;

               // Builds a Wi-Fi manager in slot id. For example, Port "9100" parses to 9100. The
               // port is then opened on a pool thread rather than on the handler's thread.
               case 9:
                    String Ip=msg.getData().getString("Ip");
                    String Port=msg.getData().getString("Port");

                    new DeviceConnFactoryManager.Build()
                            .setContext(mWXSDKInstance.getContext())
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                            .setIp(Ip)
                            .setId(id)
                                    //设置端口
                            .setPort(Integer.parseInt(Port))
                            .build();
                    threadPool = ThreadPool.getInstantiation();
                    threadPool.addTask(new Runnable() {
        	             @Override
        	             public void run() {
           		             DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
         		        }
        	              });
                    break;
            }
        }
    };
    //自定义发送数据方式
    void sendReceiptWithResponse(JSONObject options) {
        // Runs on a pool thread from Print. It writes one EscCommand: an initialize and a 3-line
        // feed, then each printdata entry in a fixed order (font, alignment, text, title columns,
        // image, barcode, QR code, feed), then a closing sequence. Everything is sent in one
        // sendDataImmediately call. A missing printdata array throws NullPointerException at
        // size().
        JSONArray printdata = options.getJSONArray("printdata");
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 3);
        for (int i = 0; i < printdata.size(); i++) {
            JSONObject data = printdata.getJSONObject(i);
            // Every key is optional, and a missing key gives null. Only the trigger keys are
            // guarded by isEmpty. When barcode is set, position, type, height and width must be
            // present. When image is set, width must be present, and when qrcode is set, size must
            // be present, or the dereference or parse throws.
            String font = data.getString("font");
            String bottom = data.getString("bottom");
            String center = data.getString("center");
            JSONArray left = data.getJSONArray("left");
            String text = data.getString("text");
            JSONArray title = data.getJSONArray("title");
            String image = data.getString("image");
			String width = data.getString("width");
            String barcode = data.getString("barcode");
            String type = data.getString("type");
            String height = data.getString("height");
            String vertical = data.getString("position");
            String qrcode = data.getString("qrcode");
			String size = data.getString("size");
            // Formatting modes persist across entries, so an entry without font keeps the previous
            // settings. Underline is switched off first and each matching branch then adds
            // commands, so the last command wins. For example, "normal|bold" turns emphasis off,
            // selects normal modes and then turns emphasis on, giving bold text. An unrecognised
            // font only clears underline.
            if (!TextUtils.isEmpty(font)) {
                //设置下划线关闭
                esc.addTurnUnderlineModeOnOrOff(EscCommand.UNDERLINE_MODE.OFF);
                //设置横向字体
                if (font.equals("normal") || font.equals("normal|bold")) {
                    //设置强调关闭
                    esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);
                    //设置字体点数大小
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

                }
                if (font.equals("max") || font.equals("underline|max")) {
                    //设置字体点数大小
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                }

                //设置强调开启
                if (font.equals("bold") || font.equals("underline|bold") || font.equals("normal|bold")) {
                    esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
                }
                //设置下划线
                if (font.equals("underline") || font.equals("underline|bold") || font.equals("underline|max")) {
                    esc.addTurnUnderlineModeOnOrOff(EscCommand.UNDERLINE_MODE.UNDERLINE_1DOT);
                }

                //设置对齐方式
            }
            // The key "center" carries the alignment. "right" and "rigth" both select RIGHT. Any
            // other value leaves the previous justification in force.
            if (!TextUtils.isEmpty(center)) {
                   if (center.equals("center")){
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                }
                   if (center.equals("left")){
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                }
                   if (center.equals("right") || center.equals("rigth")){
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                }
            }
            //设置纯文字
            if (!TextUtils.isEmpty(text)) {
                esc.addText(text);
            }
            //设置打印格式
            if (title!=null && !title.isEmpty()) {
                //设置绝对位置
                for (int j = 0; j < title.size(); j++) {
                    int position = left.getInteger(j);
                    if (position == 0) {
                    esc.addSetHorAndVerMotionUnits((byte) 0x2B,(byte) 0);
                    }else {
                    esc.addSetAbsolutePrintPosition((short) position);
                    }
                    esc.addText(title.getString(j));
                }
            }
            //打印图片
            if (!TextUtils.isEmpty(image)) {
                // getbitmap returns null when loading fails, and that null is passed on as is.
                // width is parsed and used as the raster width, with mode 0.
                Bitmap bitmap = getbitmap(image);
                esc.addOriginRastBitImage(bitmap, Integer.parseInt(width), 0);
            }
            //打印条形码
            if (!TextUtils.isEmpty(barcode)) {
                //  打印字符位置
                if (vertical.equals("BELOW")) {
                    // The HRI position is set only for BELOW, NO_PRINT or ABOVE, and any other
                    // value keeps the previous setting. Height and width are parsed and then cast
                    // to byte, so a value above 255 wraps; for example, 300 becomes 44.
                    esc.addSelectPrintingPositionForHRICharacters(EscCommand.HRI_POSITION.BELOW);
                }
                if (vertical.equals("NO_PRINT")) {
                    esc.addSelectPrintingPositionForHRICharacters(EscCommand.HRI_POSITION.NO_PRINT);
                }
                if (vertical.equals("ABOVE")) {
                    esc.addSelectPrintingPositionForHRICharacters(EscCommand.HRI_POSITION.ABOVE);
                }
                //设置条形码高度
                esc.addSetBarcodeHeight((byte) Integer.parseInt(height));
                //  设置条形码宽度
                esc.addSetBarcodeWidth((byte) Integer.parseInt(width));

                // 打印code128码
                if (type.equals("CODE128")) {
                    // The barcode string always goes through genCodeB, whatever the symbology. An
                    // unrecognised type adds no barcode, but the height and width commands have
                    // already been written.
                    esc.addCODE128(esc.genCodeB(barcode));
                }
                if (type.equals("CODE93")) {
                    esc.addCODE93(esc.genCodeB(barcode));
                }
                if (type.equals("CODE39")) {
                    esc.addCODE39(esc.genCodeB(barcode));
                }
                if (type.equals("UPCA")) {
                    esc.addUPCA(esc.genCodeB(barcode));
                }
                if (type.equals("UPCE")) {
                    esc.addUPCE(esc.genCodeB(barcode));
                }
                if (type.equals("EAN13")) {
                    esc.addEAN13(esc.genCodeB(barcode));
                }
                if (type.equals("EAN8")) {
                    esc.addEAN8(esc.genCodeB(barcode));
                }
                if (type.equals("ITF")) {
                    esc.addITF(esc.genCodeB(barcode));
                }
                if (type.equals("CODABAR")) {
                    esc.addCODABAR(esc.genCodeB(barcode));
                }
            }

            if (!TextUtils.isEmpty(qrcode)) {
                //选择二维码纠错级别
                esc.addSelectErrorCorrectionLevelForQRCode((byte) 0x31);
                // The QR code data must be stored before addPrintQRCode, which prints what was
                // stored. The error-correction byte is fixed, and size must be numeric.
                esc.addSelectSizeOfModuleForQRCode((byte) Integer.parseInt(size));
                esc.addStoreQRCodeData(qrcode);
                esc.addPrintQRCode();
            }
            // bottom gives the number of lines to feed after the entry; for example, "2" feeds two
            // lines. Without it, a single line feed ends the entry.
            if (!TextUtils.isEmpty(bottom)) {
                esc.addPrintAndFeedLines((byte) Integer.parseInt(bottom));
            } else {
                esc.addPrintAndLineFeed();
            }
        }
        esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);
        esc.addPrintAndFeedLines((byte) 5);
        // The status query is appended after the receipt. The receiver's query-state case maps
        // status 0 to the "print finished" reply.
        esc.addQueryPrinterStatus();
        Vector<Byte> datas = esc.getCommand(); //发送数据

        // Connection state was checked on the UI thread before the task was queued. This send does
        // not check it again.
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
    }
    /**
     * 返回结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data) {
        // Request code 1 carries a Bluetooth MAC address and request code 6 carries serial
        // settings. Both report state "2" (connecting) to the callback stored by the picker
        // method, then open the port on a pool thread.
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers get no callback.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // The picker's "address" extra becomes the MAC address of slot id.
                String address = data.getStringExtra("address");
                JSONObject ret = new JSONObject();
                ret.put("state", "2");
                ret.put("msg", "连接中");
                _jsCallback.invokeAndKeepAlive(ret);
                // 初始化话DeviceConnFactoryManager
                Log.i("BLUETOOTH", address);
                new DeviceConnFactoryManager.Build()
                        .setContext(mWXSDKInstance.getContext())
                        .setId(id)
                                //设置连接方式
                        .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                //设置连接的蓝牙mac地址
                        .setMacAddress(address)
                        .build();
                //打开端口
                threadPool = ThreadPool.getInstantiation();
                threadPool.addTask(new Runnable() {
                    @Override
                    public void run() {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                    }
                });
            } else if (requestCode == 6) {
                // Missing extras give 0 and null. The "connecting" reply is sent before this
                // check, so an incomplete result leaves the page at state "2" with no further
                // report from here.
                int baudrate = data.getIntExtra("SerialPortBaudrate", 0);
                String serialport = data.getStringExtra("SerialPortPath");
                JSONObject ret = new JSONObject();
                ret.put("state", "2");
                ret.put("msg", "连接中");
                _jsCallback.invokeAndKeepAlive(ret);
                if (baudrate == 0 || TextUtils.isEmpty(serialport)) {
                    return;
                }
                // 初始化话DeviceConnFactoryManager
                new DeviceConnFactoryManager.Build()
                        .setContext(mWXSDKInstance.getContext())
                        .setId(id)
                                //设置连接方式
                        .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.SERIAL_PORT)
                                //设置连接的波特率
                        .setBaudrate(baudrate)
                                //设置连接的串口端口
                        .setSerialPort(serialport)
                        .build();
                //打开端口
                threadPool = ThreadPool.getInstantiation();
                threadPool.addTask(new Runnable() {
                    @Override
                    public void run() {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                    }
                });
            }
        }
    }

    // 注册广播监听
    // 当断开连接时，可以接受到该广播
    private void setReceiver() {
        Log.i("BLUETOOTH", "注册广播");
        // The filter listens for a USB permission action, USB detach, and the two app actions that
        // receiver turns into callbacks.
        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction("action_query_printer_state");
        filter.addAction("action_connect_state");
        // Registered on the instance context; destroy unregisters on the same context. From
        // Android 14 on, a receiver for app broadcasts must say whether other apps may reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mWXSDKInstance.getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mWXSDKInstance.getContext().registerReceiver(receiver, filter);
        }
        // Set after registration so that later connect calls skip it and destroy knows to
        // unregister.
        isRceiverState=true;
    }
    //广播监听
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("BLUETOOTH", "广播"+action);
            JSONObject ret = new JSONObject();
            switch (action) {
                // Both disconnect actions post CONN_STATE_DISCONN, so closing the port happens on
                // mHandler's thread and not in the receiver.
                case BluetoothDevice.ACTION_ACL_DISCONNECTED://蓝牙断开连接
                case UsbManager.ACTION_USB_DEVICE_DETACHED: //USB设备拔出
                    // 未连接 。
                    mHandler.obtainMessage(CONN_STATE_DISCONN).sendToTarget();

                break;

                case "action_query_printer_state"://查询打印机状态
                    // The printer's status code comes in the "id" extra.
                    int status = intent.getIntExtra("id", -1);
                    // Status 0 to 4 map to state "2" to "6". The same state strings mean different
                    // things in the connect-state case: "4" is lid open here but connection failed
                    // there. Callers must tell them apart by msg. -1 and other values send
                    // nothing.
                    switch (status) {
                        case 0:
                            ret.put("state", "2");
                            ret.put("msg", "打印完成");
                            _jsCallback.invokeAndKeepAlive(ret);
                            break;
                        case 1:
                            ret.put("state", "3");
                            ret.put("msg", "打印机缺纸");
                            _jsCallback.invokeAndKeepAlive(ret);
                            break;
                        case 2:
                            ret.put("state", "4");
                            ret.put("msg", "打印机开盖");
                            _jsCallback.invokeAndKeepAlive(ret);
                            break;
                        case 3:
                            ret.put("state", "5");
                            ret.put("msg", "打印机出错");
                            _jsCallback.invokeAndKeepAlive(ret);
                            break;
                        case 4:
                            ret.put("state", "6");
                            ret.put("msg", "打印机连接正常");
                            _jsCallback.invokeAndKeepAlive(ret);
                            break;
                        default:

                            break;
                    }
                    break;
                case "action_connect_state"://打印机连接状态
                    // Connection codes map as follows: 576 to state "4", 288 to "2", 1152 to "3",
                    // and 144 to "1". Unknown codes, including the -1 default, are ignored.
                    int state = intent.getIntExtra("state", -1);
                    int connectionId = intent.getIntExtra("id", -1);
                    switch (state) {
                        case 576:
                            //连接失败
                            ret.put("state", "4");
                            ret.put("msg", "连接失败");
                            _jsCallback.invokeAndKeepAlive(ret);
                            break;
                        case 288:
                            //连接中
                            ret.put("state", "2");
                            ret.put("msg", "连接中");
                            _jsCallback.invokeAndKeepAlive(ret);
                          break;
                        case 1152:
                            //已连接
                            ret.put("state", "3");
                            ret.put("msg", "已连接");
                            _jsCallback.invokeAndKeepAlive(ret);
                            break;
                        case 144:
                            //连接中断
                            if (id == connectionId) {
                                ret.put("state", "1");
                                ret.put("msg", "未连接");
                                _jsCallback.invokeAndKeepAlive(ret);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Here this is called only from sendReceiptWithResponse on a pool thread. Any string
     * containing "http" is fetched over HttpURLConnection, and anything else is opened as an asset
     * path. Errors are printed and null is returned.
     */
    public  Bitmap getbitmap(String imageUri) {

        Bitmap bitmapOrg = null;
        // The check is a substring match anywhere in the string, and the "https" test adds nothing
        // because "https" contains "http". For example, the asset name "img/http_logo.png" is
        // treated as a URL. new URL then throws MalformedURLException, an IOException, and the
        // method returns null.
        if (imageUri.indexOf("http") >=0 || imageUri.indexOf("https") >=0){
            try {

                URL myFileUrl = new URL(imageUri);
                HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                bitmapOrg = BitmapFactory.decodeStream(is);
                is.close();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else {
            try {
                // The path is relative to the app's assets root.
                InputStream open = mWXSDKInstance.getContext().getAssets().open(imageUri);
                bitmapOrg = BitmapFactory.decodeStream(open);
                open.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmapOrg;
    }

    // 结束
    @Override
    public void destroy() {
        Log.i("BLUETOOTH", "注销广播");
        // Unregistering only when the flag is set avoids the IllegalArgumentException that
        // unregisterReceiver throws for a receiver that was never registered.
        if (isRceiverState) {
            mWXSDKInstance.getContext().unregisterReceiver(receiver);
            isRceiverState = false;
        }
        // closeAllPort is static and covers every slot, not just slot id.
        DeviceConnFactoryManager.closeAllPort();
        if (threadPool != null) {
            threadPool.stopThreadPool();
        }

    }
}
