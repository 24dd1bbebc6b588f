/*
 * Declares no constants, so values() is empty and NetData's type can only be null.
 */
package com.melvetra.core.messageengine;

import java.io.Serializable;

/**
 * 网络数据格式枚举
 */
public enum NetDataType implements Serializable
{
    ;

    private int index;

    NetDataType(int index)
    {
        this.index = index;
    }

    public int getIndex()
    {
        return index;
    }
}
