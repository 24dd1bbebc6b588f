package com.melvetra.plugin.jsrpc.res.style.js;

/***
 * 本包的占位空类<br>
 */
public class Pkg {

}
