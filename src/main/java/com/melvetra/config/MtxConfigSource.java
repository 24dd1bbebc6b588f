package com.melvetra.config;

/**
 * 定位 com/melvetra/config/ 下的SqlMapConfig.xml
 */
public class MtxConfigSource {
}
