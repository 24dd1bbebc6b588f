/*
 * Guards a one-time setup flag; every call after the first returns at once.
 */
package com.lantelio.ocxhost;

public class JIntegraInit {
    static boolean initialised = false;
    public static void init()
    {
        if (initialised) return;
        initialised = true;
    }
}
