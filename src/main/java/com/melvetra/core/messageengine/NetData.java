/*
 * Holds a payload as compressed serialized bytes, together with a type, a sequence number and
 * maximum for multi-part sends, and a response MD5. Setters return this for chaining, and the
 * payload is turned back into an object through NetUtils on every read.
 */
package com.melvetra.core.messageengine;

import com.melvetra.core.common.GeneConst;

import java.io.Serializable;
import java.util.Map;

public class NetData extends NetUtils implements Serializable
{
    private static final long serialVersionUID = -730119643650250899L;

    private byte[]            data             = null;                 // 存储数据

    private NetDataType       type             = null;                 // 数据类型

    private long              dataSeq          = 0;                    // 数据所在的序号(当发送的数据一次性发送不完的时候，就需要多次发送)

    private long              dataMax          = 0;                    // 序号最大值

    private String            responseMd5      = null;                 // 请求回应md5值

    public long getDataSeq()
    {
        return dataSeq;
    }

    public NetData setDataSeq(long datSeq)
    {
        this.dataSeq = datSeq;
        return this;
    }

    public long getDataMax()
    {
        return dataMax;
    }

    public NetData setDataMax(long datMax)
    {
        this.dataMax = datMax;
        return this;
    }

    public String getResponseMd5()
    {
        return responseMd5;
    }

    public NetData setResponseMd5(String responseMd5)
    {
        this.responseMd5 = responseMd5;
        return this;
    }

    public Map<String, Object> toMap()
    {
        Map<String, Object> map = GeneConst.getMap();
        map.put("dataMax", dataMax);
        map.put("dataSeq", dataSeq);
        // Only the sequence fields and the decoded payload go into the map; type and responseMd5
        // are left out.
        map.put("data", byteArrayToObject(data));
        return map;
    }

    public Object getData()
    {
        // Deserializes afresh on each call, so each call returns a new object; with no data set
        // the result is null.
        return byteArrayToObject(data);
    }

    public NetData setData(byte[] data)
    {
        this.data = data;
        return this;
    }

    public NetData setSerializableData(Object data)
    {
        // A non-Serializable argument, including null, sets the payload to null.
        this.data = objectToByteArray(data);
        return this;
    }

    public NetDataType getType()
    {
        return type;
    }

    public NetData setType(NetDataType type)
    {
        this.type = type;
        return this;
    }
}
