/*
 * Big-endian encoding and decoding of fixed-width unsigned integers and length-prefixed byte
 * arrays, plus console dumps of records for debugging. The to* methods build byte arrays, the
 * write* methods send those arrays to a stream, and the read* methods rebuild values from a
 * stream. Through readUInt8 and readFully, every read throws EOFException when the stream ends
 * early. All methods are static and keep no state.
 */
package com.zalmerix.tls.record;

import com.zalmerix.tls.TLSUtils;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

/**
 * Utility class to serialize/deserialize integers and byte arrays.
 */
public final class Util
{
    public static byte[] toUnsignedInteger(BigInteger bigint)
    {
	
        // toByteArray is two's complement and adds a leading zero byte when the top bit of a
        // positive value is set. Dropping that byte leaves the plain magnitude. Example: 255 gives
        // 00 FF, which is returned as FF. Zero gives a single zero byte, so the result is an empty
        // array.
        byte[] unsigned = bigint.toByteArray();

        if (unsigned[0] == 0) {
            byte[] temp = new byte[unsigned.length - 1];
            System.arraycopy(unsigned, 1, temp, 0, temp.length);
            unsigned = temp;
        }

        return unsigned;

    }

    public static byte[] toUInt8(int i)
    {
	
        byte[] buf = new byte[1];
        // Keeps only the low 8 bits, so larger values wrap. Example: 300 becomes 44.
        buf[0] = (byte)i;
        return buf;
    }

    public static byte[] toUInt16(int i)
    {
	
        byte[] buf = new byte[2];
        // Most significant byte first, with bits above 16 dropped. Example: 0x1234 gives 12 34.
        buf[0] = (byte)(i >> 8);
        buf[1] = (byte)i;
        return buf;
    }

    public static byte[] toUInt24(int i)
    {
	
        // Three big-endian bytes, with bits above 24 dropped.
        byte[] buf = new byte[3];
        buf[0] = (byte)(i >> 16);
        buf[1] = (byte)(i >> 8);
        buf[2] = (byte)i;
        return buf;
    }

    public static byte[] toUInt32(int i)
    {
	
        byte[] buf = new byte[4];
        buf[0] = (byte)(i >> 24);
        buf[1] = (byte)(i >> 16);
        buf[2] = (byte)(i >> 8);
        buf[3] = (byte)i;
        return buf;
    }

    public static byte[] toUInt64(long i)
    {
	
        // Eight big-endian bytes, produced by shifting the long down one byte at a time.
        byte[] buf = new byte[8];
        buf[0] = (byte)(i >> 56);
        buf[1] = (byte)(i >> 48);
        buf[2] = (byte)(i >> 40);
        buf[3] = (byte)(i >> 32);
        buf[4] = (byte)(i >> 24);
        buf[5] = (byte)(i >> 16);
        buf[6] = (byte)(i >> 8);
        buf[7] = (byte)i;
        return buf;
    }

    public static int toUInt32(byte[] buf)
    {
    
        int i = 0;
        // Reads the first four bytes as big-endian. Values of 2^31 and above come back negative
        // because the result is an int.
        i |= ((buf[0] & 0xFF) << 24);
        i |= ((buf[1] & 0xFF) << 16);
        i |= ((buf[2] & 0xFF) << 8);
        i |= ((buf[3] & 0xFF) << 0);
        return i;
    }

    /* Write functions */
    public static void writeUInt8(int i, OutputStream os) throws IOException
    {
	
        os.write(toUInt8(i));
    }

    public static void writeUInt16(int i, OutputStream os) throws IOException
    {
	
        os.write(toUInt16(i));
    }

    public static void writeUInt24(int i, OutputStream os) throws IOException
    {
	
        os.write(toUInt24(i));
    }

    public static void writeUInt32(int i, OutputStream os) throws IOException
    {
	
        os.write(toUInt32(i));
    }

    public static void writeUInt64(int i, OutputStream os) throws IOException
    {
	
        // The int parameter is widened to long, so a negative value is written with its sign
        // extended into the upper four bytes.
        os.write(toUInt64(i));
    }

    public static void writeBytesLength8(byte[] buf, OutputStream os) throws IOException
    {
	
        // A null array is written as a zero length with no body, which gives the same bytes as an
        // empty array.
        if (buf == null) {
            writeUInt8(0, os);

            return;
        }
        writeUInt8(buf.length, os);
        os.write(buf, 0, buf.length);
    }

    public static void writeBytesLength16(byte[] buf, OutputStream os) throws IOException
    {
	
        if (buf == null) {
            writeUInt16(0, os);

            return;
        }
        writeUInt16(buf.length, os);
        os.write(buf, 0, buf.length);
    }

    public static void writeBytesLength24(byte[] buf, OutputStream os) throws IOException
    {
	
        if (buf == null) {
            writeUInt24(0, os);

            return;
        }
        writeUInt24(buf.length, os);
        os.write(buf, 0, buf.length);
    }

    /* Read functions */
    public static int readUInt8(InputStream is) throws IOException
    {
	
        int i = 0;
        i = is.read();
        // Turns the -1 end-of-stream value into EOFException, so callers never receive -1.
        // readRecord relies on this for every header byte after the first.
        if (i < 0) {
            throw new EOFException();
        }
        return i;
    }

    public static int readUInt16(InputStream is) throws IOException
    {
	
        int i = 0;
        // The high byte comes first. Example: the bytes 01 00 give 256.
        i = (readUInt8(is) << 8);
        i += readUInt8(is);
        return i;
    }

    public static int readUInt24(InputStream is) throws IOException
    {
	
        int i = 0;
        i = (readUInt16(is) << 8);
        i += readUInt8(is);
        return i;
    }

    public static int readUInt32(InputStream is) throws IOException
    {
	
        int i = 0;
        // Values with the top bit set come back negative. readUInt64 masks its low half to undo
        // this.
        i = (readUInt16(is) << 16);
        i += readUInt16(is);
        return i;
    }

    public static long readUInt64(InputStream is) throws IOException
    {
	
        long i = 0;
        // The high half is shifted without masking, so its sign bit ends up in bit 63.
        i = ((long)readUInt32(is) << 32);
        i += ((long)readUInt32(is) & 0xFFFFFFFFL);
        return i;
    }

    public static byte[] readBytes(InputStream is, int length) throws IOException
    {
	
        byte[] bytes = new byte[length];
        readFully(bytes, is);
        return bytes;
    }

    public static byte[] readBytesLength8(InputStream is) throws IOException
    {
	
        int i = readUInt8(is);
        byte[] bytes = new byte[i];
        readFully(bytes, is);
        return bytes;
    }

    public static byte[] readBytesLength16(InputStream is) throws IOException
    {
	
        // The 16-bit prefix limits the array to at most 65535 bytes.
        int i = readUInt16(is);
        byte[] bytes = new byte[i];
        readFully(bytes, is);
        return bytes;
    }

    public static final byte[] readBytesLength24(InputStream is) throws IOException
    { 
        int i = readUInt24(is);
        byte[] bytes = new byte[i];
        readFully(bytes, is);
        return bytes;
    }

    public static void readFully(byte[] buf, int len, InputStream input)
    throws IOException
    {
	
        int sofar = 0;

        // Loops because InputStream.read may return fewer bytes than requested. A -1 before len
        // bytes arrive throws EOFException.
        while (sofar < len) {
            int n = input.read(buf, sofar, buf.length - sofar);
            if (n < 0) {
                throw new EOFException();
            }
            sofar += n;
        }
    }

    public static void readFully(byte[] buf, InputStream input) throws IOException
    {
	
            Util.readFully(buf, buf.length, input);
    }
    
    /**
     * Print message for debugging purposes
     * @param data message bytes
     * @param offset offset of the data to dump
     * @param contentType record content type
     * @param length number of bytes to dump
     */
    public static void PrintDebugMessage(byte[] data,int offset,int contentType,int length)
    {      
        // Prints a label for the content type, then the hex text for length bytes from offset,
        // laid out by PrintFormat with 16 groups per line.
        String hexData = com.zalmerix.tls.TLSUtils.dumpHex(data,offset,length);
        if(contentType == 0)
        {
            System.out.println("SSL_20_RECORD");
        }
        else  if(contentType == 20)
        {
            System.out.println("CHANGE CIPHER SPECIFICATION");
        }
        else if(contentType == 23)
        {
            System.out.println("APPLICATION_DATA");
        }
        else  if(contentType == 22)
        {
            System.out.println("HANDSHAKE MESSAGE");
        }
        else  if(contentType == 21)
        {
            System.out.println("ALERT");
        }
        else
        {
            System.out.print("Unknown Message - will fire alert!");//DEBUG
        }
        PrintFormat(hexData,16);
    }
    
    public static void PrintFormat(String str,int minLength)
    {
        String inputString = new String();
        char [] value = str.toCharArray();
        int leftChar = 0;
        int displayCharCounter = minLength;
        int charactersDisplayed = 0;
        System.out.println("-----------------------------------");
        
        // Walks the string as two-character groups separated by single characters. A non-space
        // starts a group that is printed whole. A separator is printed unless a multiple of
        // minLength groups has been shown, in which case a newline replaces it.
        while(leftChar < value.length)
        {
            if(value[leftChar] != ' ')
            {
                System.out.print(value[leftChar++]);
                System.out.print(value[leftChar++]);
                charactersDisplayed++;
            }
            else
            {
                if((charactersDisplayed%displayCharCounter == 0))
                {
                    leftChar++;
                    System.out.println();
                }
                else
                {
                    System.out.print(value[leftChar]);
                    leftChar++;
                }
            }
        }
        System.out.println("\n-----------------------------------");

    }
}
