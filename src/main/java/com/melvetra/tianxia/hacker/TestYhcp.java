/*
 * Builds a MyData with no byte payload and fills its type, project id, URL, qic003 and description
 * with sample values. It then passes it to Client.sendData.
 */
package com.melvetra.tianxia.hacker;

import com.mtxt.tools.findbug.group.core.IData;
import com.mtxt.tools.myqi.main.Client;

/**
 * 测试舆情
 *
 */
public class TestYhcp {
    public static void main(String[] args) {
        IData data = new MyData(null);
        data.setDataType(32L);
        data.setProjectId("12313");
        data.setProjectUrl("2324242424242");
        data.setQic003("2342424");
        data.setProjectDesc("23424234");
        Client.sendData(data);
    }
}
