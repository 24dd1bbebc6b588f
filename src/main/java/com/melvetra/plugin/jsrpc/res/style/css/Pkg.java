package com.melvetra.plugin.jsrpc.res.style.css;

/***
 * 本包的占位空类<br>
 */
public class Pkg {

}
