/*
 * Thin Data subclass that passes its byte array straight to Data's constructor.
 */
package com.melvetra.tianxia.hacker;

import com.mtxt.tools.findbug.group.core.Data;

/**
 * 获取数据
 *
 */
public class MyData extends Data {
    public MyData(byte[] data) {
        super(data);
    }
}
