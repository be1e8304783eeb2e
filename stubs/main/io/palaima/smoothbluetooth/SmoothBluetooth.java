/*
 * Checks the adapter first, then gathers bonded devices or, through a receiver registered for the
 * found and finished broadcasts, discovered ones, and hands the list to the listener with connect
 * as the callback. connect closes any current socket and opens the new one on a fresh thread,
 * posting every outcome and each byte read back to the main looper. mSocket is set only on the
 * main thread once the socket connects, and the reader disconnects at stream end only if that
 * socket is still current, so an older thread cannot close a newer link.
 */
package io.palaima.smoothbluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Replacement for the SmoothBluetooth library (io.palaima.smoothbluetooth, served by no registry),
 * with only the members the app calls, over Android's own Bluetooth API: it offers bonded or
 * discovered devices, opens an RFCOMM serial-port socket, hands each received byte to the listener
 * on the main thread and writes to the socket.
 */
public class SmoothBluetooth {

    public interface Listener {
        void onBluetoothNotSupported();

        void onBluetoothNotEnabled();

        void onConnecting(Device device);

        void onConnected(Device device);

        void onDisconnected();

        void onConnectionFailed(Device device);

        void onDiscoveryStarted();

        void onDiscoveryFinished();

        void onNoDevicesFound();

        void onDevicesFound(List<Device> deviceList, ConnectionCallback connectionCallback);

        void onDataReceived(int data);
    }

    public interface ConnectionCallback {
        void connectTo(Device device);
    }

    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Context mContext;
    private final BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Listener mListener;
    private BluetoothSocket mSocket;
    private BroadcastReceiver mDiscoveryReceiver;

    public SmoothBluetooth(Context context) {
        this(context, null);
    }

    public SmoothBluetooth(Context context, Listener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public boolean isServiceAvailable() {
        return mAdapter != null;
    }

    public boolean isBluetoothEnabled() {
        return mAdapter != null && mAdapter.isEnabled();
    }

    public boolean isConnected() {
        return mSocket != null && mSocket.isConnected();
    }

    /** Offers the bonded devices. */
    public void tryConnection() {
        if (!checkAdapter()) return;
        List<Device> devices = new ArrayList<>();
        for (BluetoothDevice device : mAdapter.getBondedDevices()) {
            devices.add(new Device(device));
        }
        offer(devices);
    }

    /** Runs a discovery and offers the devices it finds. */
    public void doDiscovery() {
        if (!checkAdapter()) return;
        unregisterDiscovery();
        final List<Device> found = new ArrayList<>();
        mDiscoveryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                    found.add(new Device((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)));
                } else {
                    unregisterDiscovery();
                    if (mListener != null) mListener.onDiscoveryFinished();
                    offer(found);
                }
            }
        };
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        mContext.registerReceiver(mDiscoveryReceiver, filter);
        if (mAdapter.isDiscovering()) mAdapter.cancelDiscovery();
        if (mAdapter.startDiscovery() && mListener != null) mListener.onDiscoveryStarted();
    }

    public void send(byte[] data) {
        try {
            if (isConnected()) mSocket.getOutputStream().write(data);
        } catch (IOException e) {
            disconnect();
        }
    }

    public void send(String data) {
        send(data.getBytes());
    }

    public void disconnect() {
        BluetoothSocket socket = mSocket;
        if (socket == null) return;
        mSocket = null;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        if (mListener != null) mListener.onDisconnected();
    }

    public void stop() {
        unregisterDiscovery();
        if (mAdapter != null && mAdapter.isDiscovering()) mAdapter.cancelDiscovery();
        disconnect();
    }

    private boolean checkAdapter() {
        if (mAdapter == null) {
            if (mListener != null) mListener.onBluetoothNotSupported();
            return false;
        }
        if (!mAdapter.isEnabled()) {
            if (mListener != null) mListener.onBluetoothNotEnabled();
            return false;
        }
        return true;
    }

    private void offer(List<Device> devices) {
        if (mListener == null) return;
        if (devices.isEmpty()) {
            mListener.onNoDevicesFound();
        } else {
            mListener.onDevicesFound(devices, this::connect);
        }
    }

    private void unregisterDiscovery() {
        if (mDiscoveryReceiver != null) {
            mContext.unregisterReceiver(mDiscoveryReceiver);
            mDiscoveryReceiver = null;
        }
    }

    private void connect(final Device device) {
        disconnect();
        if (mListener != null) mListener.onConnecting(device);
        new Thread(() -> {
            final BluetoothSocket socket;
            final InputStream input;
            try {
                socket = device.getBluetoothDevice().createRfcommSocketToServiceRecord(SERIAL_PORT);
                mAdapter.cancelDiscovery();
                socket.connect();
                input = socket.getInputStream();
            } catch (IOException | SecurityException e) {
                mHandler.post(() -> {
                    if (mListener != null) mListener.onConnectionFailed(device);
                });
                return;
            }
            mHandler.post(() -> {
                mSocket = socket;
                if (mListener != null) mListener.onConnected(device);
            });
            try {
                int data;
                while ((data = input.read()) != -1) {
                    final int received = data;
                    mHandler.post(() -> {
                        if (mListener != null) mListener.onDataReceived(received);
                    });
                }
            } catch (IOException ignored) {
            }
            mHandler.post(() -> {
                if (mSocket == socket) disconnect();
            });
        }).start();
    }
}
