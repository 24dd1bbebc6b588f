/* Stand-in for com.lantelio.jintegra.Banner of the COM bridge runtime (not to be had): the runtime's start banner. */
package com.lantelio.jintegra;

public class Banner
{
    public static void printBanner()
    {
        System.err.println("COM bridge runtime (stand-in; no COM runtime is here)");
    }
}
