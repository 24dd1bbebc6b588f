/*
 * Turns serializable objects into deflate-compressed byte arrays and back, and converts IPv4
 * addresses between dotted text and a long. The two byte methods are a pair: byteArrayToObject
 * expects bytes written by objectToByteArray. It refuses to load any class outside the java. and
 * com.melvetra. packages. It also builds a client address string from the request's proxy headers.
 */
package com.melvetra.core.messageengine;

import com.melvetra.core.common.GeneConst;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import javax.servlet.http.HttpServletRequest;

public class NetUtils
{

    /**
     * 转换对象到byte
     * @param obj
     * @return 无效的序列化对象，返回null
     */
    public static byte[] objectToByteArray(Object obj)
    {
        // A null or non-serializable object returns null before any stream is opened.
        if (!(obj instanceof Serializable))
        {
            return null;
        }
        byte[] data = null;
        ByteArrayOutputStream baos = null;
        ObjectOutputStream oos = null;
        try
        {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(new DeflaterOutputStream(baos));
            oos.writeObject(obj);
            // Closing here finishes the deflater, so the compressed bytes are complete before
            // toByteArray copies them. Setting the stream to null stops the finally block closing
            // it again.
            oos.close();
            oos = null;
            data = baos.toByteArray();
            baos.close();
            baos = null;
        }
        catch (Throwable e)
        {
            // Any failure is logged and the method returns null.
            GeneConst.log(e);
        }
        finally
        {
            try
            {
                if (null != oos)
                    oos.close();
                if (null != baos)
                    baos.close();
            }
            catch (Throwable e)
            {
                GeneConst.log(e);
            }
        }
        return data;
    }

    /**
     * 转换数据到对象
     * @param data
     * @return 无效数据，无法转换时，返回null
     */
    public static Object byteArrayToObject(byte[] data)
    {
        Object obj = null;
        ByteArrayInputStream biais = null;
        ObjectInputStream oios = null;
        try
        {
            biais = new ByteArrayInputStream(data);
            // The stream must be read through an inflater to match the compression used in
            // objectToByteArray.
            oios = new ObjectInputStream(new InflaterInputStream(biais))
            {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
                {
                    // Every class named in the stream is checked before it loads, so a class
                    // outside the allowed packages aborts the read.
                    if (!isAllowedClass(desc.getName()))
                        throw new InvalidClassException(desc.getName());
                    return super.resolveClass(desc);
                }
            };
            // Any failure, including null data or a rejected class, is discarded silently and
            // yields null.
            obj = oios.readObject();
            oios.close();
            oios = null;
            biais.close();
            biais = null;
        }
        catch (Throwable e)
        {
        }
        finally
        {
            try
            {
                if (null != oios)
                    oios.close();
                if (null != biais)
                    biais.close();
            }
            catch (Throwable e)
            {
            }
        }
        return obj;
    }

    private static boolean isAllowedClass(String name)
    {
        // Leading array brackets and the L marker are stripped. For example "[Ljava.lang.String;"
        // becomes "java.lang.String;", and "[I" becomes "I", whose length of one lets primitive
        // arrays through.
        String n = name.replaceFirst("^\\[+L?", "");
        return n.length() <= 1 || n.startsWith("java.") || n.startsWith("com.melvetra.");
    }

    /**
     * ip转换为long
     * @param ip
     */
    public static long ip2long(String ip)
    {
        long[] ips = new long[4];
        // Exactly four numeric dot-separated parts are expected; fewer throw, and any extra parts
        // are ignored.
        String[] ipInfos = ip.split("[.]");
        ips[0] = Long.parseLong(ipInfos[0]);
        ips[1] = Long.parseLong(ipInfos[1]);
        ips[2] = Long.parseLong(ipInfos[2]);
        ips[3] = Long.parseLong(ipInfos[3]);
        return (ips[0] * 0x1000000) + (ips[1] * 0x10000) + (ips[2] * 0x100) + ips[3];
    }

    public static String long2ip(long ipLong)
    {
        long mask[] =
            { 0x000000FF, 0x0000FF00, 0x00FF0000, 0xFF000000 };
        long num = 0;
        StringBuffer ipInfos = new StringBuffer();
        for (int i = 0; i < 4; i++)
        {
            num = (ipLong & mask[i]) >> (i * 8);
            if (i > 0)
                ipInfos.insert(0, ".");
            ipInfos.insert(0, Long.toString(num, 10));
        }
        return ipInfos.toString();
    }

    /**
     * 从HttpServletRequest中获取RemortIP
     */
    public static String getRemortIP(HttpServletRequest request)
    {
        String ip = "";
        Enumeration<?> em = request.getHeaderNames();
        if (em != null)
        {
            while (em.hasMoreElements())
            {
                String head = String.valueOf(em.nextElement());
                if (head == null)
                    continue;
                // Only the first matching header is used, whether it is x-forwarded-for or any
                // header whose name contains "proxy".
                if ("x-forwarded-for".equalsIgnoreCase(head) || -1 < head.toLowerCase().indexOf("proxy"))
                {
                    ip = request.getHeader(head);
                    // the header is what the client or a proxy claims; the connection's address leads
                    if (ip != null && ip.length() > 0)
                        ip = request.getRemoteAddr() + " (" + head + ": " + ip + ")";
                    break;
                }
            }
        }
        // With no matching header, or one with an empty value, the connection's address alone is
        // returned.
        if (ip == null || ip.length() == 0)
        {
            ip = request.getRemoteAddr();
        }

        request = null;
        return ip;
    }
}
