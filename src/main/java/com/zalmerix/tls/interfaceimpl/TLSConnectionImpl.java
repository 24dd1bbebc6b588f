/*
 * Ties one TLS connection together. The constructor builds read, write, alert and handshake
 * handlers over the caller's raw streams, plus a pending session that, for a client, may be a
 * cached session of the same peer. Application data flows through the read and write handlers,
 * which are handed out as the connection's streams. When the handshake is done it calls
 * handshakeCompleted, which stores the negotiated session and notifies listeners. Alerts leave
 * through fireAlertSent, where a fatal one invalidates the session, drops the connection and
 * throws. close sends close_notify and may wait for the peer's, and flags such as closed, dropped
 * and handshakeComplete are shared by these paths.
 */
package com.zalmerix.tls.interfaceimpl;

import com.zalmerix.tls.TLSConnection;
import com.zalmerix.tls.TLSSession;
import com.zalmerix.tls.TLSSessionDB;
import com.zalmerix.tls.ciphersuite.SecurityParameters;
import com.zalmerix.tls.event.TLSAlertEvent;
import com.zalmerix.tls.event.TLSHandshakeCompletedListener;
import com.zalmerix.tls.record.ReadHandler;
import com.zalmerix.tls.record.WriteHandler;
import com.zalmerix.tls.record.alert.Alert;
import com.zalmerix.tls.record.alert.AlertHandler;
import com.zalmerix.tls.record.handshake.HandshakeHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.security.NoSuchAlgorithmException;
import java.util.Vector;

import javax.net.ssl.SSLException;

import weblogic.security.utils.SSLIOContext;
import weblogic.security.utils.SSLIOContextTable;
import weblogic.security.utils.SSLSetup;

/**
 * A TLS connection over a pair of raw streams: the record layer (read and
 * write handlers), the handshake, alerts and the session.
 */
public final class TLSConnectionImpl implements TLSConnection {

    /**
     * Read once when the class loads; returnDebugFlag exposes it.
     */
    private static final boolean DEBUG = Boolean.getBoolean("com.zalmerix.tls.debug");

    private transient TLSSystem system;
    private transient ReadHandler readHandler;
    private transient WriteHandler writeHandler;
    private transient AlertHandler alertHandler;
    private transient HandshakeHandler handshakeHandler;
    private transient Vector handshakeListeners = new Vector();
    /**
     * Key into the session DB; when it is null, a client never looks up a cached session.
     */
    private Serializable peerID;
    private boolean client;
    private TLSSessionImpl session = null;
    private String failureDetails = null;
    private String[] enabledCipherSuites;
    private Object certificateCallbackRef;
    private boolean waitForCloseNotify = false;
    private boolean needClientAuth = false;
    private boolean enableSessionCreation = true;
    private boolean handshakeStarted = false;
    private boolean handshakeComplete = false;
    private boolean closeNotifyReceived = false;
    private boolean closed = false;
    private boolean dropped = false;
    /** The IO context of a connection over plain streams; a socket registers its own. */
    private transient SSLIOContext ioContext;

    TLSConnectionImpl(TLSSystem system, InputStream in, OutputStream out, Serializable peerID, boolean client) {
        this.system = system;
        this.peerID = peerID;
        this.client = client;
        // Starts from the system's authenticated suites; setEnabledCipherSuites replaces them.
        this.enabledCipherSuites = system.getAuthenticatedEnabledCipherSuites();
        this.certificateCallbackRef = system.getCertificateSupport().getCertificateCallbackRef();
        // Registers a context only when none exists for this input stream; ioContext otherwise
        // stays null, so removeIOContext only removes a context this connection created.
        if (SSLIOContextTable.findContext(in) == null) {
            ioContext = new SSLIOContext(in, out, null, null);
            SSLIOContextTable.addContext(ioContext);
        }
        this.readHandler = new ReadHandler(this, in);
        this.writeHandler = new WriteHandler(this, out);
        this.writeHandler.setWriteFragmentLength(system.getWriteFragmentLength());
        this.alertHandler = new AlertHandler(this);
        // The hello protocol name is parsed here, so an unknown name from the system makes the
        // constructor throw IllegalArgumentException.
        this.handshakeHandler = new HandshakeHandler(this, new ProtocolVersion(system.getHelloProtocol()),
                newPendingSession());
    }

    /** A client offers the cached session of its peer, if there is a valid one. */
    private TLSSessionImpl newPendingSession() {
        TLSSessionDB db = system.getSessionDB();
        // Only a client with both a session DB and a peer ID looks up a cached session; in every
        // other case a fresh one is built.
        if (client && db != null && peerID != null) {
            TLSSession cached = db.get(peerID);
            // A cached entry of another implementation, or one no longer valid, is passed over.
            if (cached instanceof TLSSessionImpl && cached.isValid()) {
                return (TLSSessionImpl) cached;
            }
        }
        // The empty SessionID means no session is asked for.
        return new TLSSessionImpl(peerID, db, new SessionID());
    }

    public TLSSystem getSystem() {
        return system;
    }

    // ---------------- TLSConnection

    public boolean isWaitForCloseNotify() {
        return waitForCloseNotify;
    }

    public void setWaitForCloseNotify(boolean value) {
        waitForCloseNotify = value;
    }

    public boolean isClient() {
        return client;
    }

    public void setClient(boolean value) {
        // The role is fixed once startHandshake has run, because it decides which side of the
        // handshake is started.
        if (handshakeStarted) {
            throw new IllegalStateException("Handshake already started");
        }
        client = value;
    }

    public OutputStream getOutputStream() {
        return writeHandler;
    }

    public InputStream getInputStream() {
        return readHandler;
    }

    public TLSSession getSession() {
        return getSessionImpl();
    }

    public synchronized void startHandshake() throws IOException {
        if (closed) {
            // A closed or dropped connection reports the stored failure, such as a fatal alert
            // text, before falling back to a generic message.
            throw new SSLException(failureDetails != null ? failureDetails : "Connection closed");
        }
        // A call during a running handshake does nothing; after a completed one, the flags are
        // reset and a new handshake starts on the same connection.
        if (handshakeStarted && !handshakeComplete) {
            return;
        }
        handshakeStarted = true;
        handshakeComplete = false;
        if (client) {
            handshakeHandler.startClientHandshake();
        } else {
            handshakeHandler.startServerHandshake();
        }
    }

    public synchronized void completeHandshake() throws IOException {
        if (handshakeComplete) {
            return;
        }
        if (!handshakeStarted) {
            startHandshake();
        }
        // Holds the connection lock while reading records until the handshake ends;
        // handshakeComplete is set by handshakeCompleted, not here.
        readHandler.readUntilHandshakeComplete();
    }

    public boolean isHandshakeComplete() {
        return handshakeComplete;
    }

    public void setEnableSessionCreation(boolean value) {
        enableSessionCreation = value;
    }

    public boolean getEnableSessionCreation() {
        return enableSessionCreation;
    }

    public void addHandshakeCompletedListener(TLSHandshakeCompletedListener listener) {
        // Registering the same listener twice keeps a single entry.
        if (!handshakeListeners.contains(listener)) {
            handshakeListeners.addElement(listener);
        }
    }

    public void removeHandshakeCompletedListener(TLSHandshakeCompletedListener listener) {
        handshakeListeners.removeElement(listener);
    }

    public void setNeedClientAuth(boolean flag) {
        needClientAuth = flag;
    }

    public boolean getNeedClientAuth() {
        return needClientAuth;
    }

    public void setEnabledCipherSuites(String[] suites) {
        TLSSystem.checkSuites(suites);
        enabledCipherSuites = system.limit(suites);
    }

    public String[] getEnabledCipherSuites() {
        // A clone, so callers cannot change the enabled list through the returned array.
        return (String[]) enabledCipherSuites.clone();
    }

    public void setCertificateCallbackRef(Object cbacks) {
        certificateCallbackRef = cbacks;
    }

    public Object getCertificateCallbackRef() {
        return certificateCallbackRef;
    }

    /**
     * Sends close_notify and closes the write side; with wait-for-close-notify
     * set, reads on until the peer's close_notify arrives.
     */
    public void close() throws IOException {
        // Only the first call goes on. The flag is set under the lock, but the rest runs outside
        // it, so the wait loop below does not hold the connection lock.
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        // close_notify (warning level, type 0) is sent only once a handshake has begun, and never
        // after a drop or when the write side is already closed; a send failure is only logged.
        if (handshakeStarted && !dropped && !writeHandler.isClosed()) {
            try {
                sendAlert(new Alert(Alert.WARNING, 0));
            } catch (IOException e) {
                SSLSetup.debug(3, e, "close_notify not sent");
            }
        }
        writeHandler.close();
        // Waiting needs a completed handshake. Reads go on, throwing the data away in buf, until
        // closeNotifyReceived is set through closeReadHandler or the stream ends.
        if (waitForCloseNotify && handshakeComplete && !closeNotifyReceived && !dropped) {
            byte[] buf = new byte[512];
            try {
                while (!closeNotifyReceived && readHandler.read(buf, 0, buf.length) != -1) {
                }
            } catch (IOException e) {
                SSLSetup.debug(3, e, "no close_notify from the peer");
            }
        }
        // The read side closes last, after the wait, and then the IO context this connection
        // registered is removed.
        readHandler.close();
        removeIOContext();
    }

    private void removeIOContext() {
        if (ioContext != null) {
            SSLIOContextTable.removeContext(ioContext);
        }
    }

    public byte[] getMasterSecret() {
        return handshakeHandler.getMasterSecret();
    }

    public byte[] getClientRandom() {
        return handshakeHandler.getClientRandom();
    }

    public byte[] getServerRandom() {
        return handshakeHandler.getServerRandom();
    }

    /** The TLS PRF keyed with this connection's master secret (the label is part of the seed). */
    public byte[] PRF(byte[] seed, int size) throws NoSuchAlgorithmException {
        return SecurityParameters.TLS_PRF(getMasterSecret(), new byte[0], seed, size);
    }

    public void ssl_SendAlert(int level, int alertType) throws IOException {
        // Goes through fireAlertSent, so a fatal level here also invalidates the session, drops
        // the connection and throws.
        fireAlertSent(new Alert(level, alertType));
    }

    public boolean isFinishedSent() {
        return handshakeHandler.isFinishedSent();
    }

    // ---------------- record layer and handshake

    public ProtocolVersion getProtocolVersion() {
        return handshakeHandler.getProtocolVersion();
    }

    public boolean isCloseNotifyReceived() {
        return closeNotifyReceived;
    }

    /** The connection's session: the negotiated one, or the one being negotiated. */
    public TLSSessionImpl getSessionImpl() {
        // Until handshakeCompleted runs, this is the handshake handler's pending session, which
        // may be a cached session being resumed.
        return session != null ? session : handshakeHandler.getPendingSession();
    }

    public String getFailureDetails() {
        return failureDetails;
    }

    public void setFailureDetails(String details) {
        failureDetails = details;
    }

    public HandshakeHandler getHandshakeHandler() {
        return handshakeHandler;
    }

    public ReadHandler getReadHandler() {
        return readHandler;
    }

    public WriteHandler getWriteHandler() {
        return writeHandler;
    }

    public AlertHandler getAlertHandler() {
        return alertHandler;
    }

    public CertificateSupport getCertificateSupport() {
        return system.getCertificateSupport();
    }

    public boolean returnDebugFlag() {
        return DEBUG;
    }

    public void closeReadHandler() {
        // Marks the peer's close_notify as seen, which also ends the wait loop in close.
        closeNotifyReceived = true;
        readHandler.close();
    }

    /**
     * Ends the connection at once, without close_notify: nothing more is sent
     * or passed on. The raw streams are left to their owner.
     */
    public void drop() {
        if (dropped) {
            return;
        }
        dropped = true;
        // Setting closed as well makes a later close return at once and startHandshake throw.
        closed = true;
        readHandler.close();
        writeHandler.close();
        removeIOContext();
    }

    /**
     * An alert is to be sent. A fatal alert is sent, the session invalidated
     * and the connection dropped, and an SSLException reports it to the caller.
     */
    public TLSAlertEvent fireAlertSent(Alert alert) throws IOException {
        // Only the first failure is recorded; later alerts keep the earlier details.
        if (alert.getSeverity() == Alert.FATAL && failureDetails == null) {
            failureDetails = "Fatal alert sent: " + describe(alert.getAlertType());
        }
        // A failure to write the alert is logged and does not stop the fatal handling below.
        if (!dropped && !writeHandler.isClosed()) {
            try {
                sendAlert(alert);
            } catch (IOException e) {
                SSLSetup.debug(3, e, "alert not sent");
            }
        }
        if (alert.getSeverity() == Alert.FATAL) {
            // The session is invalidated before the drop and the throw, so even a caller that
            // catches the exception is left with an invalid session and a closed connection.
            getSessionImpl().invalidate();
            drop();
            throw new SSLException(failureDetails + " (alert " + describe(alert.getAlertType()) + ")");
        }
        // A non-fatal alert returns an event, whose isIgnored is always false.
        return new TLSAlertEvent(this);
    }

    /** An alert came from the peer. */
    public void fireAlertReceived(Alert alert) {
        // Only records the first fatal reason; it neither drops the connection nor invalidates the
        // session.
        if (alert.getSeverity() == Alert.FATAL && failureDetails == null) {
            failureDetails = "Fatal alert received: " + describe(alert.getAlertType());
        }
    }

    private void sendAlert(Alert alert) throws IOException {
        writeHandler.write(alert);
        // Flushed right after writing, so the alert goes out before the caller closes or drops the
        // connection.
        writeHandler.flush();
    }

    /** Called by the handshake when it is complete. */
    public void handshakeCompleted(TLSSessionImpl negotiated) {
        // session is set before handshakeComplete, so from here getSessionImpl returns the
        // negotiated session instead of the pending one.
        session = negotiated;
        handshakeComplete = true;
        // Listeners are called from a clone, so one that removes itself or adds another during its
        // callback does not disturb this loop.
        Vector listeners = (Vector) handshakeListeners.clone();
        for (int i = 0; i < listeners.size(); i++) {
            ((TLSHandshakeCompletedListener) listeners.elementAt(i)).handshakeCompleted(this, negotiated);
        }
    }

    /**
     * Turns alert type numbers into names for failure messages; an unknown type prints as its
     * number.
     */
    static String describe(int type) {
        switch (type) {
        case 0: return "close_notify";
        case 10: return "unexpected_message";
        case 20: return "bad_record_mac";
        case 21: return "decryption_failed";
        case 22: return "record_overflow";
        case 30: return "decompression_failure";
        case 40: return "handshake_failure";
        case 41: return "no_certificate";
        case 42: return "bad_certificate";
        case 43: return "unsupported_certificate";
        case 44: return "certificate_revoked";
        case 45: return "certificate_expired";
        case 46: return "certificate_unknown";
        case 47: return "illegal_parameter";
        case 48: return "unknown_ca";
        case 49: return "access_denied";
        case 50: return "decode_error";
        case 51: return "decrypt_error";
        case 60: return "export_restriction";
        case 70: return "protocol_version";
        case 71: return "insufficient_security";
        case 80: return "internal_error";
        case 90: return "user_canceled";
        case 100: return "no_renegotiation";
        default: return String.valueOf(type);
        }
    }

    public String toString() {
        // The cipher suite appears only once a handshake has completed and set session.
        return "TLSConnection[" + (client ? "client" : "server") + ", " + getProtocolVersion()
            + (session != null ? ", " + session.getCipherSuite() : "") + "]";
    }
}
