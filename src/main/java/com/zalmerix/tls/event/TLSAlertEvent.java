/*
 * Event for an alert on a connection, with the connection as its source; isIgnored always answers
 * false.
 */
package com.zalmerix.tls.event;

import java.util.EventObject;

/**
 * An alert sent on a connection. No listener can veto it here, so it is
 * never ignored: the sender goes on to close the connection.
 */
public class TLSAlertEvent extends EventObject {

    public TLSAlertEvent(Object connection) {
        super(connection);
    }

    public boolean isIgnored() {
        return false;
    }
}
