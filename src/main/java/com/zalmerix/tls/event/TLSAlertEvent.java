package com.zalmerix.tls.event;

import com.zalmerix.tls.record.alert.Alert;

import java.util.EventObject;

/**
 * An alert sent or received on a connection. When a listener calls
 * {@link #ignore()} on an alert about to be sent, it is not sent and the
 * connection stays open.
 */
public class TLSAlertEvent extends EventObject {

    private Alert alert;
    private boolean ignored = false;

    public TLSAlertEvent(Object connection, Alert alert) {
        super(connection);
        this.alert = alert;
    }

    public Alert getAlert() {
        return alert;
    }

    public void ignore() {
        ignored = true;
    }

    public boolean isIgnored() {
        return ignored;
    }
}
