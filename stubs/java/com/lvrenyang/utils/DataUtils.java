// Stand-in for the Bluetooth printer SDK's DataUtils (a printer device); not the real library.
package com.lvrenyang.utils;

public class DataUtils {

    /**
     * Joins the arrays in order into one.
     */
    public static byte[] byteArraysToBytes(byte[][] data) {
        int length = 0;
        for (byte[] part : data) {
            length += part.length;
        }
        byte[] bytes = new byte[length];
        int offset = 0;
        for (byte[] part : data) {
            System.arraycopy(part, 0, bytes, offset, part.length);
            offset += part.length;
        }
        return bytes;
    }
}
