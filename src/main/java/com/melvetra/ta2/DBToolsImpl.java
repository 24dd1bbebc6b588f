package com.melvetra.ta2;

/**
 * @ClassName: DBToolsImpl
 * @Description: 数据库帮助类
 */
public class DBToolsImpl extends com.melvetra.face.impl.DBToolsImpl {

}
