package com.quanovex.uni_gprinter;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the paired Bluetooth devices and, after a scan, the devices found; a tapped device's MAC
 * address goes back as "address".
 */
public class BluetoothDeviceList extends Activity {

    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private ArrayAdapter<String> pairedDevices;
    private ArrayAdapter<String> newDevices;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            newDevices.add(device.getName() + "\n" + device.getAddress());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bluetooth_list);
        pairedDevices = new ArrayAdapter<>(this, R.layout.bluetooth_device_name_item);
        newDevices = new ArrayAdapter<>(this, R.layout.bluetooth_device_name_item);
        ListView pairedList = findViewById(R.id.lvPairedDevices);
        pairedList.setAdapter(pairedDevices);
        pairedList.setOnItemClickListener(this::choose);
        ListView newList = findViewById(R.id.lvNewDevices);
        newList.setAdapter(newDevices);
        newList.setOnItemClickListener(this::choose);
        registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        findViewById(R.id.btBluetoothScan).setOnClickListener(view -> {
            newDevices.clear();
            bluetoothAdapter.startDiscovery();
        });
        // Android 12 asks for the Bluetooth permissions at run time, older versions for location to scan.
        String[] permissions = Build.VERSION.SDK_INT >= 31
                ? new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(permissions, 0);
        } else {
            listPairedDevices();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (Build.VERSION.SDK_INT < 31 || grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listPairedDevices();
        }
    }

    private void listPairedDevices() {
        for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
            pairedDevices.add(device.getName() + "\n" + device.getAddress());
        }
    }

    private void choose(AdapterView<?> parent, View view, int position, long id) {
        String device = (String) parent.getItemAtPosition(position);
        bluetoothAdapter.cancelDiscovery();
        setResult(RESULT_OK, new Intent().putExtra("address", device.substring(device.length() - 17)));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
