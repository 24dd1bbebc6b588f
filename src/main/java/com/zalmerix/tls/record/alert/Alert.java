package com.zalmerix.tls.record.alert;

import com.zalmerix.tls.record.Message;

import weblogic.security.utils.SSLSetup;

/**
 * The Alert class represents an alert as received or sent from or to a remote party. An Alert consists of an
 * alert level {@link #WARNING} or {@link #FATAL} which is retrieved by {@link #getSeverity() } followed by an
 * alert type.
 *
 */
public final class Alert implements Message {

    /* Alert levels */
    /**
     * Warning alert level. An alert with <code>WARNING</code> ({@value}) severity is a
     * non-fatal alert.
     */
    public static final int WARNING = 1;

    /**
     * Fatal alert level.
     */
    public static final int FATAL = 2;

    /* Alert types used by name */
    public static final int UNEXPECTED_MESSAGE = 10;
    public static final int PROTOCOL_VERSION = 70;

    /**
     * Stored as given. toByteArray keeps only the low 8 bits of each.
     */
    private int severity;
    private int type;

    /**
     * Create a new Alert with a severity level (i.e {@link #WARNING} and {@link #FATAL}) and type.
     */
    public Alert(int severity, int type) {
        this.severity = severity;
        this.type = type;

        // Logs every alert built, whether it is sent or was received.
        SSLSetup.debug(1, true,
                "NEW ALERT: " + this
                + " Severity: " + severity
                + " Type: " + type);
    }

    /**
     * The severity level of the <code>Alert</code>.
     *
     * @return the severity level ({@link #FATAL} or {@link #WARNING}).
     * @see Alert#FATAL
     * @see Alert#WARNING
     */
    public int getSeverity() {
        return severity;
    }

    /**
     * The alert type associated with this alert.
     *
     * @return Alert type tag value.
     */
    public int getAlertType() {
        return type;
    }

    public int getMessageType() { // alert record content type
        return 21;
    }

    public int getMessageLength() {
        // Always two bytes, severity then type, matching toByteArray.
        return 2;
    }

    public byte[] toByteArray() {
        return new byte[] {(byte) severity, (byte) type};
    }
}
