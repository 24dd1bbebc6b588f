package com.melvetra.plugin.jsrpc.res.chart;

/***
 * 本包的占位空类<br>
 */
public class Pkg {

}
