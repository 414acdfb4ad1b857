package com.quanovex.uni_gprinter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.fazecast.jSerialComm.SerialPort;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers the baud rates and the serial devices found; confirm returns "SerialPortBaudrate" and
 * "SerialPortPath".
 */
public class SerialPortList extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_serialport);
        Spinner baudrate = findViewById(R.id.sp_baudrate);
        baudrate.setAdapter(new ArrayAdapter<>(this, R.layout.sp_tv_item, getResources().getStringArray(R.array.baudrate)));
        List<String> paths = new ArrayList<>();
        for (SerialPort serialPort : SerialPort.getCommPorts()) {
            paths.add(serialPort.getSystemPortPath());
        }
        Spinner serialPortPath = findViewById(R.id.sp_serialport_path);
        serialPortPath.setAdapter(new ArrayAdapter<>(this, R.layout.sp_tv_item, paths));
        findViewById(R.id.btn_confirm).setOnClickListener(view -> {
            setResult(RESULT_OK, new Intent()
                    .putExtra("SerialPortBaudrate", Integer.parseInt((String) baudrate.getSelectedItem()))
                    .putExtra("SerialPortPath", (String) serialPortPath.getSelectedItem()));
            finish();
        });
    }
}
