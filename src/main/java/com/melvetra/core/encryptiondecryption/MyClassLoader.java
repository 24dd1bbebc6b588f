/*
 * Reads class bytes from the classpath through the class loader that loaded MyClassLoader, and
 * defines them as a new class in this loader. myLoadClass tries the name as given, then with
 * .class appended, and logs the outcome either way.
 */
package com.melvetra.core.encryptiondecryption;

import com.melvetra.core.common.GeneConst;
import com.melvetra.core.common.IConst;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class MyClassLoader extends ClassLoader
{
    
    /**
     * 通过当前类，得到类的输入流
     * @param fileName
     * @param isclass
     */
    public byte[] loadClassDataFromRes(final String fileName, boolean isclass)
    {
        InputStream ins = null;
        byte[] data;
        String newfText = fileName;
        // A dotted name becomes a resource path that keeps its last segment as the extension:
        // com.x.Foo.class gives com/x/Foo.class, while com.x.Foo gives com/x.Foo. The name must
        // contain a '.', or substring throws before the try block.
        if (isclass)
        {
            String fileType = newfText.substring(newfText.lastIndexOf('.'), newfText.length());
            newfText = newfText.substring(0, newfText.lastIndexOf('.')).replace('.', '/');
            newfText += fileType;
        }
        try
        {
            ins = MyClassLoader.class.getClassLoader().getResourceAsStream(newfText);
            if (null == ins)
                return null;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // 每次读取二进制
            while ((n = ins.read(buf)) != -1)
                bos.write(buf, 0, n);
            data = bos.toByteArray();
            ins.close();
        }
        catch (Throwable e)
        {
            // Any read failure is logged and reported as null, the same as a missing resource.
            GeneConst.log(e);
            return null;
        }
        finally
        {
            if (null != ins)
            {
                try
                {
                    ins.close();
                }
                catch (Throwable e)
                {
                    GeneConst.log(e);
                }
            }
        }
        return data;
    }

    /**
     * 加载类到虚拟机
     * @param className
     */
    public void myLoadClass(String className)
    {
        byte[] data = loadClassDataFromRes(className, true);
        if (null == data)
        {
            data = loadClassDataFromRes(className + ".class", true);
        }
        if (null != data)
        {
            className = className.replaceAll("\\.class$", "");
            // The name passed to defineClass must match the class inside the bytes, and the
            // returned Class is not kept.
            defineClass(className, data, 0, data.length);
            IConst.log("成功加载：" + className + "(" + data.length + "字节)");
        }
        else
        {
            IConst.log("加载失败：" + className);
        }
    }

    public static void main(String[] args)
    {
    }
}
