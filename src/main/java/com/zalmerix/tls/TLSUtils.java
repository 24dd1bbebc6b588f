/*
 * Formats the first length bytes of an array as uppercase hex, filling the character array from
 * the right. It works backward through both the bytes and the characters, so separators are placed
 * by counting from the end. For example, {0x12, 0xAB} with lineBreak 2 gives "12 AB", and with
 * lineBreak 3 gives "1 2AB".
 */
package com.zalmerix.tls;

/**
 * Utility methods for format a byte[] into a hex representation.  Really just a byte dump
 * formatter with a few nice options.
 *
 */
public final class TLSUtils {

    /**
     * Maps a nibble value from 0 to 15 to its uppercase hex digit.
     */
    private static char[] hexChar = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    /**
     * Dumps the first <code>length</code> bytes of a byte[] buffer in ASCII hex format
     * with the following formatting options:
     * 0   no separators (all hex characters in one group)
     * n   a space after every 'n' hex characters, counted from the end
     */
    public static String dumpHex(byte[] bytes, int lineBreak, int length) {
        // Without this check, a null array would fail at the first byte access.
        if (bytes == null) {
            return "null";
        }
        // A zero length, or a single zero byte, gives "00" without any separators.
        if (length == 0 || (length == 1 && bytes[0] == 0)) {
            return "00";
        }
        // Each byte takes two hex characters before any separators are added.
        int size = length*2;
        if (lineBreak > 0) {
            // add separators
            size += size/lineBreak;
            // A separator is only needed between groups, so when the length divides evenly one
            // slot is removed; for length 2 and lineBreak 2, 4 plus 2 minus 1 gives 5.
            if ((length*2) % lineBreak == 0) {
                // no separator before the first group
                size--;
            }
        } else {
            // never insert a separator
            lineBreak = size;
        }
        // length must not be larger than bytes.length, or this index goes out of range.
        int whichByte = length - 1;
        int count = 0;

        int whichChar = size - 1;
        char[] charArray = new char[size];
        while (whichChar >= 0) {
            // Every lineBreak characters written, a space is placed in front of the next group;
            // because count starts at 0, nothing is added at the right end.
            if ((count % lineBreak) == 0) {
                if (count > 0) { // no separator after the last group
                    charArray[whichChar--] = ' ';
                }
            }
            if ((count % 2) == 0) {
                // On even counts the low nibble is written, and whichByte does not move.
                charArray[whichChar--] = hexChar[(bytes[whichByte] & 0xf)];
            } else {
                // On odd counts the high nibble is written and the loop moves to the previous
                // byte; the & 0xf discards the bits that sign extension adds for negative bytes.
                charArray[whichChar--] = hexChar[(bytes[whichByte--] >> 4) & 0xf];
            }
            count++;
        }
        return new String(charArray);
    }
}
