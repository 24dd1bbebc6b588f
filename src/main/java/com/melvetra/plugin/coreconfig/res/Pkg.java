package com.melvetra.plugin.coreconfig.res;

/***
 * 本包的占位空类<br>
 */
public class Pkg {

}
