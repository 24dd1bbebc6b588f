/* Stand-in for com.lantelio.jintegra.AutomationException of the COM bridge runtime (not to be had): an error from the COM side. */
package com.lantelio.jintegra;

import java.io.IOException;

public class AutomationException extends IOException
{
    public AutomationException(String message)
    {
        super(message);
    }
}
