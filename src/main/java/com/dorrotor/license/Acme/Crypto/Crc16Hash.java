/*
 * Updates a 16-bit CRC one byte at a time, low bit first; get returns the CRC high byte first.
 */
package com.dorrotor.license.Acme.Crypto;

/**
 * CRC-16 (polynomial 0x8005, bit-reflected, initial value 0).
 */
public class Crc16Hash extends Hash {

    private int _crc = 0;

    public Crc16Hash() {
    }

    public void add(byte b) {
        _crc ^= (b & 0xff);
        for (int i = 0; i < 8; i++) {
            // 0xA001 is 0x8005 with its bits reversed, the form a right-shifting loop needs.
            _crc = (_crc & 1) != 0 ? (_crc >>> 1) ^ 0xA001 : _crc >>> 1;
        }
    }

    public byte[] get() {
        return new byte[] { (byte) (_crc >> 8), (byte) _crc };
    }
}
