package com.zalmerix.tls.event;

import java.util.EventListener;

/**
 * Notified of the alerts a <code>TLSConnection</code> sends and receives. A
 * listener can veto an alert that is about to be sent.
 */
public interface TLSAlertListener extends EventListener {

    public void alertSent(TLSAlertEvent event);

    public void alertReceived(TLSAlertEvent event);
}
