package com.zalmerix.tls.record;

import com.zalmerix.locale.Resources;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.ProtocolVersions;
import com.zalmerix.tls.interfaceimpl.TLSConnectionImpl;
import com.zalmerix.tls.provider.Cipher;
import com.zalmerix.tls.provider.Mac;
import com.zalmerix.tls.record.alert.Alert;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import weblogic.security.utils.SSLSetup;

/**
 * This class is used to provide encryption operations on the outbound message data. Additionally, it handles the
 * application data output, final buffering of handshake and alert message data and the handling of sequence
 * number information for message security.
 */
public final class WriteHandler extends OutputStream implements ProtocolVersions {

    /**
     * Thread that holds the write lock, or null when free. The owner can take the lock again
     * without blocking, so nested write and flush calls on one thread do not deadlock.
     */
    private Thread writer = null;
    private MessageFragmentor messageFragmentor;

    private OutputStream out; // outbound data is sent via the socket to the peer via this output stream
    private ByteArrayOutputStream buffer; // bytes are buffered before being sent to the peer
    private CryptoRecordState cryptoRecordState;
    private TLSConnectionImpl connection;
    private boolean closed = false;
    /**
     * 16384 is the largest plaintext fragment a TLS record may carry. It can be replaced through
     * setWriteFragmentLength.
     */
    private int WRITE_BLOCK_SIZE = 16384;

    /** Create the write handler. */
    public WriteHandler(TLSConnectionImpl connection, OutputStream out) {
        this.connection = connection;
        this.out = out;
        this.buffer = new ByteArrayOutputStream(1460);
        this.messageFragmentor = new MessageFragmentor(this);
        this.cryptoRecordState = new CryptoRecordState();
    }

    /** Set the cipher state for message security - i.e. protecting */
    public void setCryptoRecordState(CryptoRecordState cryptoRecordState) {
        this.cryptoRecordState = cryptoRecordState;
    }

    /** Return the cipher state. */
    public CryptoRecordState getCryptoRecordState() {
        return this.cryptoRecordState;
    }


    /**
     * Waits only once, for up to 20 ms, for an active writer. If the lock is still held after
     * that, buffered bytes are not flushed but the buffer is still closed. IOExceptions from the
     * flush are swallowed here.
     */
    public void close() {
        try {
            if (!closed) {
                synchronized (this) {
                    if (!closed) {
                        if (writer != null) {
                            try {
                                //Someone is writing, give them a short time to finish
                                wait(20);
                            } catch (InterruptedException ex) {
                            }
                        }
                        if (writer == null && buffer.size() > 0) {
                            //flush() calls out.flush() so we are good...
                            flush();
                        }
                        buffer.close();
                        closed = true;
                    }
                }
            }
        } catch (IOException ex) {
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(3, ex, "........... Eating Exception ..........");
            }
        }
    }

    public boolean isClosed() {
        return closed;
    }

    /** Force all buffered data to be written out via the socket output stream to the peer. */
    public void flush() throws IOException {

        boolean writeLock = false;
        try {
            if (!closed) {
                // Returns false when this thread already holds the lock, so only the outermost
                // holder releases it.
                writeLock = waitForWriteLock();
                try {
                    // write out all buffered data
                    if (buffer.size() > 0) {
                        buffer.writeTo(out);
                        buffer.reset();
                    }
                    out.flush();
                } finally {
                    if (writeLock) {
                        releaseWriteLock();
                    }
                }
            }
        } catch (IOException ioe) {
            //A failed write to the socket invalidates the session
            if (!connection.getProtocolVersion().equals(SSL20)) {
                //invalidate that entry in the SessionCache
                if (!connection.isCloseNotifyReceived()) {
                    // The session is invalidated on a failed write unless the peer has already
                    // sent close_notify. For SSL 2.0 it is invalidated only if the handshake never
                    // completed. The exception is always rethrown.
                    connection.getSessionImpl().invalidate();
                }
            } else if (!connection.isHandshakeComplete()) {
                connection.getSessionImpl().invalidate();
            }
            throw ioe;
        }

    }

    public void write(int data) throws IOException {
        write(new byte[] {(byte) data});
    }

    public void write(byte data[]) throws IOException {
        write(data, 0, data.length);
    }


    public void write(byte[] data, int offset, int length) throws IOException {
        if (closed) {
            if (connection.getFailureDetails() == null) {
                Resources.getMessage("148");
            }
            throw new IOException(Resources.getMessage("148"));
        }
        // The handshake is completed under the connection lock, so concurrent first writes cannot
        // each start one. A zero-length write still forces the handshake.
        synchronized (connection) {
            if (!connection.isHandshakeComplete()) {
                connection.completeHandshake();
            }
        }
        if (length == 0) {
            return;
        }
        // The lock spans both fragmenting and flushing, so records from different threads never
        // interleave in the buffer.
        boolean writeLock = waitForWriteLock();
        try {
            messageFragmentor.write(data, offset, length);
            flush();
        } finally {
            if (writeLock) {
                releaseWriteLock();
            }
        }
    }

    /** Used for the write of TLS records. */
    public void write(Message message) throws IOException {
        if (closed) {
            if (connection.getFailureDetails() == null) {
                Resources.getMessage("148");
            }
            throw new IOException(Resources.getMessage("148"));
        }
        boolean writeLock = waitForWriteLock();
        try {
            messageFragmentor.write(message);
        } finally {
            if (writeLock) {
                releaseWriteLock();
            }
        }
    }

    /** Thread gains access to write operations */
    private synchronized boolean waitForWriteLock() {
        Thread currentThread = Thread.currentThread();
        if (writer == currentThread) {
            return false;
        }
        // Loops because notifyAll wakes every waiter and only one of them can take the lock.
        while (writer != null) {
            try {
                wait();
            } catch (InterruptedException ie) {
            }
        }
        writer = currentThread;
        return true;
    }

    /** Thread releases write operations. */
    private synchronized void releaseWriteLock() {
        writer = null;
        // notifyAll also wakes close() if it is waiting on this monitor.
        notifyAll();
    }

    void compressEncryptSend(int contentType, byte[] buf) throws IOException {
        compressEncryptSend(contentType, buf, 0, buf.length);
    }

    /**
    * Protects the given data and appends it as a record to the output buffer.
    * contentType can be APPLICATION_DATA (23), CHANGE_CIPHER_SPEC (20), ALERT (21), HANDSHAKE (22)
    * or an SSLv2 record (0).
    */
    void compressEncryptSend(int contentType, byte[] pdsBuffer, int pdsOffset, int pdsLength) throws IOException {
        byte[] mac = null;
        try {
            if (connection.returnDebugFlag()) {
                System.out.print("Write ");
                Util.PrintDebugMessage(pdsBuffer, 2, contentType, pdsLength);
                System.out.println("End Write\n");
            }

            ByteArrayOutputStream byteArray1;

            // Content type 0 always uses SSLv2 framing, whatever the negotiated version.
            if (contentType == 0) {
                SSLSetup.debug(3, "write SSL_20_RECORD");
                compressEncryptSendVersion2(pdsBuffer, pdsOffset, pdsLength);
                return;
            } else {
                SSLSetup.debug(3, "write " +
                        ((contentType == 23)
                        ? "APPLICATION_DATA"
                        : ((contentType == 22)
                        ? "HANDSHAKE"
                        : ((contentType == 21)
                        ? "ALERT"
                        : ((contentType == 20)
                        ? "CHANGE_CIPHER_SPEC" : "UNKNOWN"))))
                        + " offset = " + pdsOffset
                        + " length = " + pdsLength);
            }

            ProtocolVersion protocolVersion = connection.getProtocolVersion();

            // Once an SSL 2.0 handshake is done, application data is sent in SSLv2 records.
            if (protocolVersion.equals(SSL20)
                    && contentType == 23
                    && connection.isHandshakeComplete()) {
                compressEncryptSendVersion2(pdsBuffer, pdsOffset, pdsLength);
                return;
            }

            Mac macAddition = cryptoRecordState.getMac();
            Cipher cipher = cryptoRecordState.getCipher();

            macAddition.reset();
            // MAC input order is sequence number, type, version (TLS 1.0 only), length, data. The
            // peer recomputes it in exactly this order, so any change breaks verification.
            macAddition.update(cryptoRecordState.getSequenceNumber()); // sequence_number
            macAddition.update(Util.toUInt8(contentType)); // type

            if (protocolVersion.equals(TLS10)) {
                // only the TLS 1.0 MAC includes the version
                macAddition.update(Util.toUInt8(protocolVersion.getMajor())); // version_major
                macAddition.update(Util.toUInt8(protocolVersion.getMinor())); // version_minor
            }

            macAddition.update(Util.toUInt16(pdsLength)); // length
            macAddition.update(pdsBuffer, pdsOffset, pdsLength); // data

            mac = macAddition.doFinal(); // data.mac

            int cipherBlockSize = cipher.getBlockSize();
            int macSize = macAddition.getMacLength();
            byteArray1 = new ByteArrayOutputStream(pdsLength + macSize + cipherBlockSize);

            // MAC-then-encrypt: data, MAC and padding pass through one cipher call sequence, so
            // the cipher state runs across all three.
            byteArray1.write(cipher.update(pdsBuffer, pdsOffset, pdsLength));
            byteArray1.write(cipher.update(mac));

            // A block size of 1 or less means a stream cipher, so no padding is added.
            if (cipherBlockSize > 1) {
                // Example: block 8, data 10, MAC 20 gives 30 % 8 = 6, so padLength = 1 and two
                // bytes of value 1 are added, for 32 in total. With 32 bytes, padLength is 7 and a
                // full block of 8 is added. Every pad byte, including the last one, holds
                // padLength.
                int padLength = (cipherBlockSize - ((pdsLength + macSize) % cipherBlockSize)) - 1;
                byte[] padBytes = new byte[padLength + 1];

                for (int i = 0; i <= padLength; i++) {
                    padBytes[i] = (byte) padLength;
                }
                byteArray1.write(cipher.update(padBytes));
            }

            // The header uses the record version, which can differ from the version fed into the
            // MAC. The length is the ciphertext size.
            Util.writeUInt8(contentType, buffer);
            Util.writeUInt8(protocolVersion.getRecordMajor(), buffer);
            Util.writeUInt8(protocolVersion.getRecordMinor(), buffer);
            Util.writeUInt16(byteArray1.size(), buffer);
            byteArray1.writeTo(buffer);

            // The sequence number advances only after the record is fully appended. A failure
            // earlier leaves it unchanged.
            cryptoRecordState.incrementSequenceNumber();

        } catch (IOException ioe) {
            //A failed write invalidates the session
            if (!connection.getProtocolVersion().equals(SSL20)) {
                //invalidate that entry in the SessionCache
                if (!connection.isCloseNotifyReceived()) {
                    connection.getSessionImpl().invalidate();
                }
            } else if (!connection.isHandshakeComplete()) {
                connection.getSessionImpl().invalidate();
            }
            throw ioe;
        }
    }

    /**
     * Protects the given data and appends it as an SSLv2 record (MAC first, no padding) to the output buffer.
     */
    void compressEncryptSendVersion2(byte[] pdsBuffer, int pdsOffset, int pdsLength) throws IOException {
        Mac macAddition = cryptoRecordState.getMac();
        Cipher cipher = cryptoRecordState.getCipher();

        macAddition.reset();
        macAddition.update(pdsBuffer, pdsOffset, pdsLength);
        // SSLv2 MACs the data before the sequence number, the reverse of the order above.
        macAddition.update(cryptoRecordState.getSSL2SequenceNumber());

        byte[] mac = macAddition.doFinal();

        // The header length counts MAC plus data before encryption, since SSLv2 records here carry
        // no padding.
        int messageLength = pdsLength + mac.length;

        ByteArrayOutputStream exportStream = new ByteArrayOutputStream(pdsLength + mac.length);
        exportStream.write(cipher.update(mac, 0, mac.length));
        exportStream.write(cipher.update(pdsBuffer, pdsOffset, pdsLength));

        // Encrypted output longer than 16383 bytes is reported as an SSLv2 error.
        if (exportStream.size() > 16383) {
            connection.getHandshakeHandler().fireSSL2ErrorException(Resources.getMessage("244") + Resources.getMessage("246"));
        }

        // Example: messageLength 100 (0x64) gives the header bytes 0x80 0x64.
        buffer.write(Util.toUInt16(messageLength | 0x8000)); // two-byte record header: high bit set, no padding
        exportStream.writeTo(buffer);

        cryptoRecordState.incrementSequenceNumber();
    }

    public void fireAlert(Alert alert) throws IOException {
        this.connection.fireAlertSent(alert);
    }


    public void setWriteFragmentLength(int length) {
        this.WRITE_BLOCK_SIZE = length;
    }

    public int getWriteFragmentLength() {
        return this.WRITE_BLOCK_SIZE;
    }


}
