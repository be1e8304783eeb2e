package io.palaima.smoothbluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * Replacement for the SmoothBluetooth library's Device (no registry serves the library): a
 * Bluetooth device as the app lists and connects it.
 */
public class Device {
    private final BluetoothDevice mDevice;

    Device(BluetoothDevice device) {
        mDevice = device;
    }

    public String getName() {
        return mDevice.getName();
    }

    public String getAddress() {
        return mDevice.getAddress();
    }

    public boolean isPaired() {
        return mDevice.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    public BluetoothDevice getBluetoothDevice() {
        return mDevice;
    }
}
