package com.melvetra.face.impl;

/**
 * 
 * 过滤文件
 *
 */
public class MyCheckPostFile extends com.melvetra.plugin.requestinputstream.requeststream.MyCheckPostFile{	
}
