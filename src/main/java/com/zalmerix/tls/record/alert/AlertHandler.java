package com.zalmerix.tls.record.alert;

import com.zalmerix.tls.interfaceimpl.TLSConnectionImpl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.cert.X509Certificate;

import javax.net.ssl.impl.SSLSocketImpl;

import weblogic.security.utils.SSLSetup;

/**
 * This class is used to handle ALERTs received from a remote party.
 */
public final class AlertHandler {
    /**
     * Holds the severity byte of an alert split across records. -1 means none is pending.
     */
    private int alertFragment = -1;
    private TLSConnectionImpl connection;

    public AlertHandler(TLSConnectionImpl connection) {
        this.connection = connection;
    }

    /** Reads alert pairs from the stream, keeping a trailing single byte for the next call. */
    public void handleAlertMessages(ByteArrayInputStream head) throws IOException {
        if (alertFragment != -1) {
            // Completes the pending alert with this stream's first byte. On an empty stream, read
            // gives -1 as the type.
            handle(new Alert(alertFragment, head.read()));
        }
        while (head.available() >= 2) {
            handle(new Alert(head.read(), head.read()));
        }
        alertFragment = head.read(); // -1 if none
    }

    /** An alert has been received, do something reasonable with it. */
    public void handle(Alert alert) throws IOException {
        SSLSetup.debug(2, "Alert received from peer, notifying peer we received it: " + alert);
        // close_notify (type 0) is not logged as an alert received from the peer.
        if (alert.getAlertType() != 0) {
            SSLSetup.logAlertReceivedFromPeer((SSLSocketImpl) connection.getReadHandler().getSSLIOContext().getSSLSocket(),
                    alert.getAlertType());
        }

        //Fire any AlertListeners that might be registered...
        connection.fireAlertReceived(alert);

        // close_notify
        if (alert.getAlertType() == 0) {
            SSLSetup.debug(3, "CLOSE_NOTIFY received from peer, closing connection: ");
            // Processing continues after closing, so a close_notify sent at FATAL severity also
            // drops the connection.
            connection.closeReadHandler();
            connection.close();
        }

        if (alert.getSeverity() == Alert.FATAL) {
            SSLSetup.debug(2, "FATAL alert received from peer, dropping connection: " + alert);
            connection.drop();
        }

        // SSLv3 no_certificate alert received by a server
        if (alert.getAlertType() == 41 &&
                !connection.isClient()) {

            SSLSetup.debug(3, "NO_CERTIFICATE received by peer, checking with TrustManager");

            // check with the TrustManager (empty certificate chain) whether a missing client certificate is allowed
            if (!connection.getCertificateSupport().isServerTrusted(
                    new X509Certificate[] {}, "", connection.getProtocolVersion(),
                    connection.getCertificateCallbackRef())) {

                SSLSetup.debug(3, "NO_CERTIFICATE received by peer, not trusted, sending HANDSHAKE_FAILURE to peer");

                // if not trusted, send a fatal handshake_failure alert
                Alert handshakeFailure = new Alert(Alert.FATAL, 40);
                // Alert 40 is handshake_failure, sent as fatal.
                connection.fireAlertSent(handshakeFailure);
            }
        }
    }
}
