// Stand-in for the Bluetooth printer SDK's connection to a printer (a printer device); not the real library.
package com.lvrenyang.io;

import android.bluetooth.BluetoothAdapter;

import java.io.ByteArrayOutputStream;

/**
 * A printer reached by its Bluetooth address. Opening succeeds for any well-formed address, and
 * every byte written while open is kept in {@link #PRINTED}, in the order sent.
 */
public class BTPort {

    public static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();

    private String address;

    public synchronized boolean open(String address) {
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        this.address = address;
        return true;
    }

    public synchronized boolean isOpened() {
        return address != null;
    }

    /**
     * Returns the number of bytes sent, or -1 when the port is not open.
     */
    public synchronized int write(byte[] buffer, int offset, int count) {
        if (address == null) {
            return -1;
        }
        PRINTED.write(buffer, offset, count);
        return count;
    }

    public synchronized void close() {
        address = null;
    }
}
