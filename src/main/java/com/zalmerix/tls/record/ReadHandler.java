/*
 * Presents decrypted application data from a TLS or SSL 2.0 connection as an InputStream. Each
 * read first has the connection complete its handshake if needed. It then calls readRecord until
 * application bytes sit in dataBuffer. readRecord takes one record from the socket stream or the
 * muxer's stream, decrypts it with the current CryptoRecordState cipher, checks its MAC, advances
 * the sequence number and hands the plaintext to interpretContent. interpretContent either appends
 * the plaintext to dataBuffer or routes it to the handshake or alert handler. Reads lock this
 * object and take the connection lock only around the handshake step.
 */
package com.zalmerix.tls.record;

import com.zalmerix.locale.Resources;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.ProtocolVersions;
import com.zalmerix.tls.interfaceimpl.TLSConnectionImpl;
import com.zalmerix.tls.provider.Cipher;
import com.zalmerix.tls.provider.Mac;
import com.zalmerix.tls.record.alert.Alert;
import com.zalmerix.tls.record.handshake.HandshakeHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

import javax.net.ssl.impl.SSLSocketImpl;

import weblogic.security.utils.SSLIOContext;
import weblogic.security.utils.SSLIOContextTable;
import weblogic.security.utils.SSLSetup;

/**
 * This class functions on input and encapsulates encryption and decryption tasks.
 */
public final class ReadHandler
extends InputStream
implements ProtocolVersions
{
    /**
     * Shared connection that supplies the handshake handler, alert handler, session and negotiated
     * protocol version used on every record.
     */
    private TLSConnectionImpl connection;
    /**
     * Cipher, MAC and sequence numbers for incoming records. The constructor installs a new one,
     * setCryptoRecordState replaces it, and each record that reaches the end of readRecord
     * increments its sequence number.
     */
    private CryptoRecordState cryptoRecordState;
    /**
     * Raw socket stream. readRecord reads from the muxer context's stream instead when that
     * context supplies one.
     */
    private InputStream in;
    /**
     * Holds decrypted application data not yet returned. Only the first dataBufferLen bytes are
     * valid, and the array can be longer than that after partial reads shift data to the front.
     */
    private byte[] dataBuffer    = new byte[0];
    
    // for use with the Muxer
    private SSLIOContext sslIOCtx = null;
    public SSLIOContext getSSLIOContext() { return this.sslIOCtx; }

    private int dataBufferLen = 0;
    /**
     * Set by close. Once set, read returns -1 without touching the stream. The loop in read checks
     * it again after each record, so a close during record processing ends the read.
     */
    private boolean closed = false;

    /**
     * Creates the ReadHandler.
     */
    public ReadHandler(TLSConnectionImpl connection, InputStream is)
    {
        // Found from the raw stream and stays null when the table has no context for it, which is
        // why every muxer branch checks for null first.
        this.sslIOCtx = SSLIOContextTable.findContext(is);
        this.connection = connection;
        this.in = is;
        // Starts with a new CryptoRecordState until setCryptoRecordState installs another one.
        cryptoRecordState = new CryptoRecordState();
    }
    

    public int available() throws IOException
    {
        SSLSetup.debug(3, "avalable(): "+hashCode()+" : " + dataBufferLen + " + " + in.available() + " = " +
            (dataBufferLen + in.available()));
            
        // The raw part counts record headers, MAC and padding bytes still on the wire, so the sum
        // is not an exact count of plaintext bytes.
        return dataBufferLen + in.available();
    }
    public void close()
    {
        SSLSetup.debug(3, "close(): "+hashCode());
        // Only marks this stream closed; the underlying stream and the connection are left as they
        // are.
        closed = true;
    }
    /**
     * Set CryptoRecordState
     * @param cryptoRecordState
     */
    public void setCryptoRecordState(CryptoRecordState cryptoRecordState)
    {
        // Takes effect from the next record, because readRecord fetches the cipher and MAC once,
        // at its start.
        this.cryptoRecordState = cryptoRecordState;
    }
    public CryptoRecordState getCryptoRecordState()
    {
        return cryptoRecordState;
    }
    
    public int read() throws IOException
    {
        synchronized(this) {
            SSLSetup.debug(3, "read(): "+hashCode());
            // Delegates to the array read with a one-byte buffer. It masks the byte to 0–255, so a
            // 0xFF byte is not confused with the -1 end marker.
            byte [] buffer = new byte[1];
            if (read(buffer) != -1) 
                return (buffer[0] & 0xFF);
            else 
                return -1;
            }
    }
    
    public int read(byte [] buffer) throws IOException
    {
        synchronized(this) {
            SSLSetup.debug(3, "read(byte []): "+hashCode());
            return read(buffer, 0, buffer.length);
        }
    }
   
    /**
     * @param buffer The buffer into which the data is read
     * @param offset start offset in the buffer
     * @param length maximum number of bytes to read
     * @return number of bytes read, or -1 at end of stream
     * @exception IOException
     */
    public int read(byte[] buffer, int offset, int length) throws IOException
    {
        // Copies out of dataBuffer, reading records only while it is empty. A call returns as soon
        // as any application data is buffered, so it may return fewer bytes than length.
        synchronized(this) {
            int total = 0;
            SSLSetup.debug(3, hashCode() + " read( offset: "+offset+" length: "+length+" )");
  
            if (buffer == null) {
                throw new NullPointerException();
            } else if (offset < 0 || length < 0 || offset + length > buffer.length) {
                throw new IndexOutOfBoundsException();
            } 

            // A zero-length request returns 0 before the closed check and without reading any
            // record.
            if (length == 0) {
                return 0;
            } 

            if (closed) {
                SSLSetup.debug(3, hashCode() + " read returns -1");
                return -1;
            }

            try{
                    // Handshake, alert and change cipher spec records leave dataBufferLen at 0, so
                    // the loop keeps reading records until one of them adds application data.
                    while (dataBufferLen <= 0) {
                        // We only want to perform the handshake the first time run
                        synchronized (connection) {
                            // Done under the connection lock, so concurrent readers on the same
                            // connection run this check-and-complete step one at a time.
                            if (!connection.isHandshakeComplete()) {
                                connection.completeHandshake();
                            }
                        }
    
                        if (readRecord() == -1) {
                            SSLSetup.debug(3, hashCode() + " readRecord returns -1");
                            return -1;
                        }
                        if (closed) {
                            SSLSetup.debug(3, hashCode() + " closed by last read");
                            return -1;
                        }
                    }

                    SSLSetup.debug(3, hashCode() + " read databufferLen " + dataBufferLen);
    
                    // Example: with 10 bytes buffered and length 16, all 10 are copied and the
                    // buffer is emptied. With length 4, 4 are copied, the remaining 6 move to
                    // index 0 and dataBufferLen becomes 6.
                    if (length > dataBufferLen) {
                        total = dataBufferLen;
                        System.arraycopy(dataBuffer, 0, buffer, offset, total);
                        dataBufferLen = 0;
                        SSLSetup.debug(3, hashCode() + " read A returns " + total);
                        return total;
                    } 
                    System.arraycopy(dataBuffer, 0, buffer, offset, length);
                    // Keeps unread data starting at index 0, which the copy above and
                    // interpretContent's append both assume.
                    System.arraycopy(dataBuffer, length, dataBuffer, 0, dataBufferLen - length);
                    dataBufferLen -= length;
                    SSLSetup.debug(3, hashCode() + " read B returns " + length);
                    return length;

            }catch(InterruptedIOException ioe){
                // We need to handle this one separately
                // so it doesn't get swept up by the
                // IOException catch hook below
                SSLSetup.debug(3, hashCode() + " Rethrowing InterruptedIOException");
                throw ioe;
            }catch(IOException e){
                connection.getProtocolVersion();
                // On any other I/O failure the session is invalidated before the exception is
                // rethrown. For SSL3/TLS this happens unless a close_notify has already arrived;
                // for SSL 2.0 it happens only if the handshake never completed.
                if (!connection.getProtocolVersion().equals(SSL20)) {
                    if (!connection.isCloseNotifyReceived()) {
                        connection.getSessionImpl().invalidate();
                    }
                } else if (!connection.isHandshakeComplete()) {
                    connection.getSessionImpl().invalidate();
                }
                // we have caught an ioexception and it might be
                // from the peer that is using the muxer.
                // check to see if there are any SSL records that have not already been
                // processed and if not, we can try to force the socket closed
    
                if(this.sslIOCtx != null && this.sslIOCtx.isMuxerActivated()){
                    if(! this.sslIOCtx.hasSSLRecord()){
                        // we don't have any SSL record left so we can try to force
                        // this socket closed
                        SSLSetup.debug(3, hashCode() + " Muxer is activated, no SSL record available, so close now");
    
                        // Clears the connection's wait-for-close-notify flag before closing it.
                        connection.setWaitForCloseNotify(false);
                        connection.close();
                    }
                }
                throw e;
            }
        }
    }

    /**
     * Reads records until the handshake is complete.
     * @exception IOException if the stream ends before the handshake completes
     */
    public void readUntilHandshakeComplete() throws IOException
    {
	
        // Reads records until the connection reports the handshake complete. At end of stream it
        // falls through to close this stream, invalidate the session under the same rules as read,
        // and throw with the connection's failure details or a resource message.
        while (true) {
            if (connection.isHandshakeComplete()) 
                return;
            if (readRecord() == -1) 
                break;
        }
        close();
        connection.getProtocolVersion();
        if (!connection.getProtocolVersion().equals(SSL20)) {

            if (!connection.isCloseNotifyReceived()) {
                connection.getSessionImpl().invalidate();
            }
        } else if (!connection.isHandshakeComplete()) {

            connection.getSessionImpl().invalidate();
        }
        String msg = connection.getFailureDetails();
        throw new IOException(msg != null ? msg : Resources.getMessage("236"));
    }

    /**
     * Reads one SSL 2.0 or SSL3/TLS record, decrypts it, verifies its MAC
     * and passes the content on to interpretContent.
     * @return 0 when a record was read, -1 at end of stream
     * @exception IOException
     */
    private int readRecord() throws IOException
    {
	
        int firstByte = 0;
        int contentType = 0;
        ProtocolVersion recordProtocolVersion = null;
        int currentProtocolVersionMajor = 0;
        int currentProtocolVersionMinor = 0;
        byte[] decryptedBytes = null;
        byte[] encryptedBytes = null;
        byte[] content = null;
        byte[] hash = null; // MAC for SSL3
        byte[] sslV2Hash = null; // MAC for SSLV2
        // Cipher and MAC are captured once here, so a CryptoRecordState swapped during
        // interpretContent applies only from the next record.
        Cipher cipher = cryptoRecordState.getCipher();
        Mac mac = cryptoRecordState.getMac();
        InputStream readHandlerInputStream = in;

        if( this.sslIOCtx != null){
            // read rethrows this InterruptedIOException without invalidating the session or
            // closing the connection.
            if(this.sslIOCtx.isMuxerActivated() &&
               ! this.sslIOCtx.hasSSLRecord()){

                // throw an interuption - this should be caught in our muxer SSL Socket
                throw new InterruptedIOException();

            }
            if( this.sslIOCtx.getMuxerIS() != null){
                // if we re-constructed input because of the muxer, then
                // use the context mux input stream instead.
                readHandlerInputStream = this.sslIOCtx.getMuxerIS();
            }
        }
            
        // -1 here is the end of the stream between records (Util.readUInt8 throws EOFException)
        firstByte = readHandlerInputStream.read();
        HandshakeHandler hHandler = connection.getHandshakeHandler();
        ProtocolVersion protocolVersion = connection.getProtocolVersion();
        SSLSetup.debug(3, hashCode() + " readRecord()");

        // At end of stream
        if (firstByte == -1) {
            return -1;
        }

        // If most significant bit set, then we have an SSL 2.0 message
        if ((firstByte & 0x80) == 0x80) {
            SSLSetup.debug(3, hashCode() + " SSL Version 2 with no padding");
            // The SSL 2.0 header holds a 15-bit length: the low 7 bits of the first byte followed
            // by all of the second. Example: 0x80 0x2A gives 42 bytes and 0x81 0x00 gives 256.
            // contentType stays 0, which interpretContent treats as an SSL 2.0 record.
            encryptedBytes = new byte[((firstByte & 0x7F) << 8) | Util.readUInt8(readHandlerInputStream)];
            Util.readFully(encryptedBytes, readHandlerInputStream);
        } else {
            // SSL3/TLS header layout: a content type byte, two version bytes, then the 16-bit
            // length that readBytesLength16 reads below.
            contentType = firstByte;
            currentProtocolVersionMajor = Util.readUInt8(readHandlerInputStream);
            currentProtocolVersionMinor = Util.readUInt8(readHandlerInputStream);

            try {
                // A version pair that ProtocolVersion does not accept throws
                // IllegalArgumentException. The catch then has matchPlainText classify the three
                // header bytes together with the rest of the stream.
                recordProtocolVersion = new ProtocolVersion(currentProtocolVersionMajor, currentProtocolVersionMinor);
            } catch (IllegalArgumentException iae) {

                SSLSetup.debug(1, hashCode() + " SSL Version data invalid");

                int status = SSLSetup.matchPlainText(firstByte, 
                                                     currentProtocolVersionMajor, 
                                                     currentProtocolVersionMinor, 
                                                     readHandlerInputStream);

                // The socket is used only for logging the event in the branches below.
                SSLSocketImpl sockImpl = (SSLSocketImpl)sslIOCtx.getSSLSocket();
                
		    // Statuses 0, 1 and 2 log a plaintext error, drop the connection and throw
		    // InterruptedIOException. Any other status logs a version error and sends a fatal
		    // alert.
		    switch(status){
		    case 0:
		    case 1:
		    case 2:
                        // Log the event
                        SSLSetup.logPlaintextProtocolClientError(sockImpl, status);

                        // Call drop
                        connection.drop();
                        
                        // throw InterruptedIOException that we are dropping - the muxer should catch and handle
                        SSLSetup.debug(1, hashCode() + " Throwing InterruptedIOException to handle drop");
                        throw new InterruptedIOException();
		    default:

                        // Log the event 
                        SSLSetup.logProtocolVersionError(sockImpl);

                        // message is not SSL and we cannot read it, so we will
                        // fire a fatal protocol_version alert
                        fireAlert(new Alert(Alert.FATAL, Alert.PROTOCOL_VERSION));

                    } // end switch	
            } // end catch 	

            // Read Content
            encryptedBytes = Util.readBytesLength16(readHandlerInputStream);

            // application data record
            if (contentType == 23) {
                // Only application data records are required to carry the negotiated version;
                // handshake, alert and change cipher spec records skip this check.
                if (!recordProtocolVersion.equals(protocolVersion)) {
                    // fatal protocol_version alert
                    fireAlert(new Alert(Alert.FATAL, Alert.PROTOCOL_VERSION));
                }
            }
        }

        // Call cipher update on the content
        if(SSLSetup.getOverrideSSLFragmentSizeEnabled() &&
            cipher.getTransformation().startsWith("DES")){
            // Chunked decryption is used when the size override is enabled and the transformation
            // name starts with DES; processWithFragmentLimit joins the outputs in order.
            decryptedBytes = processWithFragmentLimit(cipher, encryptedBytes);
        } else{
            decryptedBytes = cipher.update(encryptedBytes);
        }
        

        // Check MAC
        // First determine length without MAC
        int macLen = mac.getMacLength();
        // For SSL3/TLS the decrypted bytes are the content, then the MAC, then any block padding.
        // contentLen starts as everything except the MAC and loses the padding below. For SSL 2.0
        // the MAC comes first instead.
        int contentLen = decryptedBytes.length - macLen;
        if (contentLen < 0) {
            // record is too short to hold a MAC
            if (protocolVersion.getMajor() == 3) {
                // fatal bad_record_mac alert
                fireAlert(new Alert(Alert.FATAL, 20));
            } else {
                hHandler.fireSSL2ErrorException("Mac verify failed");
            }
            throw new IOException("Mac verify failed");
        }
        boolean badPadding = false;
        if (cipher.getBlockSize() > 1) {
            // Then subtract Padding
            int padLen = contentLen > 0 ? (decryptedBytes[decryptedBytes.length - 1] & 0xFF) + 1 : 0;
            if (padLen == 0 || padLen > contentLen) {
                // the MAC is still computed over the unpadded length
                badPadding = true;
            } else {
                contentLen -= padLen;
            }
        }
        // The SSL3/TLS MAC covers the sequence number and the content type. It then covers the
        // record's version bytes, but only when the negotiated version equals TLS10. Last come the
        // 16-bit content length and the content itself.
        if (protocolVersion.getMajor() == 3) {
            SSLSetup.debug(3, hashCode() + " SSL3/TLS MAC");
            mac.update(cryptoRecordState.getSequenceNumber());
            mac.update(Util.toUInt8(contentType));
            if (protocolVersion.equals(TLS10)) {
                mac.update(Util.toUInt8(currentProtocolVersionMajor));
                mac.update(Util.toUInt8(currentProtocolVersionMinor));
            }

            mac.update(Util.toUInt16(contentLen));
            mac.update(decryptedBytes, 0, contentLen);
            hash = mac.doFinal();
            // The received MAC starts right after the content, at offset contentLen. A MAC
            // mismatch and bad padding raise the same alert, so the two failures look the same to
            // the peer.
            boolean macOk = macMatches(decryptedBytes, contentLen, hash, macLen);
            if (!macOk || badPadding) {
                // fatal bad_record_mac alert
                fireAlert(new Alert(Alert.FATAL, 20));
            }
        } else {
            SSLSetup.debug(3, hashCode() + " SSL Version 2 MAC");
            // SSL 2.0 layout has the MAC first and then the content. The MAC input is the content
            // followed by the SSL 2.0 sequence number. decryptedBytes is then replaced by the
            // content alone, so interpretContent gets no MAC bytes.
            content = new byte[contentLen];
            sslV2Hash = new byte[macLen];
            System.arraycopy(decryptedBytes, 0, sslV2Hash, 0, macLen);
            System.arraycopy(decryptedBytes, macLen, content, 0, contentLen);
            mac.update(content);
            mac.update(cryptoRecordState.getSSL2SequenceNumber());

            decryptedBytes = content;

            hash = mac.doFinal();
            boolean macOk = macMatches(sslV2Hash, 0, hash, macLen);
            if (!macOk || badPadding) {
                hHandler.fireSSL2ErrorException("Mac verify failed");
            }
        }
        // Update sequence number
        cryptoRecordState.incrementSequenceNumber();

        // Pass message to appropriate handler
        interpretContent(decryptedBytes, contentLen, contentType, recordProtocolVersion
        ); // send protocolVersion given in MessagePDU
        return 0;
    }

    /**
     * @param content SSL content
     * @param contentLen  length of content
     * @param contentType type of SSL data
     * @param protocolVersion protocol version given in the record
     * @exception IOException
     */
    private void interpretContent(byte[] content, int contentLen, int contentType, ProtocolVersion protocolVersion
    ) throws IOException
    {
	
        HandshakeHandler hHandler = connection.getHandshakeHandler();

        // Prints a hex dump of the record to standard output when the connection's debug flag is
        // set.
        if(connection.returnDebugFlag()){ 
            System.out.print("\nAttempting to read "); //DEBUG
            Util.PrintDebugMessage(content,2,contentType,content.length); //DEBUG
            if((contentType == 22)||(contentType == 0))
            {
                System.out.print("Message was: "); //DEBUG
            }
            else
            {
                System.out.println("End read"); //DEBUG
            }
        }

        switch (contentType) {
        case 23: // APPLICATION_DATA
            SSLSetup.debug(3, hashCode() + " received APPLICATION_DATA");  
            if (!connection.isHandshakeComplete()) {
                // fatal unexpected_message alert
                fireAlert(new Alert(Alert.FATAL, 47));
            }

            // Save application data until a read request
            SSLSetup.debug(3, hashCode() + " APPDATA databufferLen " + dataBufferLen);
            SSLSetup.debug(3, hashCode() + " APPDATA contentLength " + contentLen);
            // The buffer grows by reallocation and keeps earlier unread bytes first. Example: 6
            // bytes left plus a 10-byte record give a 16-byte array with the new bytes at index 6.
            byte[] temp = new byte[dataBufferLen + contentLen];
            System.arraycopy(dataBuffer, 0, temp, 0, dataBufferLen);
            System.arraycopy(content, 0, temp, dataBufferLen, contentLen);
            dataBuffer = temp;
            dataBufferLen += contentLen;
            break;

            case 22: // HANDSHAKE
                SSLSetup.debug(3, hashCode() + " received HANDSHAKE");
                // For SSL3/TLS the array can still hold MAC and padding after contentLen, so the
                // length is passed along together with the version from the record header.
                hHandler.handleHandshakeMessages(content, contentLen, protocolVersion
                );
                break;

            case 20: // CHANGE_CIPHER_SPEC
                SSLSetup.debug(3, hashCode() + " received CHANGE_CIPHER_SPEC");
                hHandler.handleChangeCipherSpec();
                break;

            case 21: // ALERT
                SSLSetup.debug(3, hashCode() + " received ALERT");
                // Limited to contentLen so that trailing MAC and padding bytes are not parsed as
                // alert data.
                ByteArrayInputStream is = new ByteArrayInputStream(content, 0, contentLen);
                connection.getAlertHandler().handleAlertMessages(is);
                break;

            case 0: // SSL_20_RECORD
                SSLSetup.debug(3, hashCode() + " received SSL_20_RECORD");
                // Type 0 comes only from the SSL 2.0 branch of readRecord. Before the handshake
                // completes it goes to the SSL 2.0 handshake handler; after that it is buffered as
                // application data, like type 23.
                if (!connection.isHandshakeComplete()) {
                    // readRecord already trimmed SSL 2.0 content to exactly the record body, so no
                    // length is passed.
                    hHandler.handleVersion2HandshakeMessages(content);
                } else {
                    temp = new byte[dataBufferLen + contentLen];
                    System.arraycopy(dataBuffer, 0, temp, 0, dataBufferLen);
                    System.arraycopy(content, 0, temp, dataBufferLen, contentLen);
                    dataBuffer = temp;
                    dataBufferLen += contentLen;
                }
                break;
            default:
                SSLSetup.debug(3, hashCode() + " received DECODE_ERROR");
                // fatal decode_error alert
                fireAlert(new Alert(Alert.FATAL, 50));
        }
    }
    /**
     * Compares len bytes of data starting at offset with the first len bytes of expected. It ORs
     * together the XOR of every pair, so the loop always covers all len bytes rather than stopping
     * at the first difference. Returns false when expected is shorter than len.
     */
    private static boolean macMatches(byte[] data, int offset, byte[] expected, int len)
    {
        if (expected.length < len) {
            return false;
        }
        int diff = 0;
        for (int i = 0; i < len; i++) {
            diff |= data[offset + i] ^ expected[i];
        }
        return diff == 0;
    }

    private void fireAlert(Alert alert) throws IOException
    {
        // Sends the alert through the connection and closes the connection unless the result
        // reports the alert as ignored. It returns normally in both cases, so callers carry on
        // unless one of these calls throws.
        if (!connection.fireAlertSent(alert).isIgnored()) {
            connection.close();
        }
    }

    private byte[] processWithFragmentLimit(Cipher cipher, byte[] encrypted) throws IOException
    {
        // Feeds the ciphertext to cipher.update in slices no larger than the configured override
        // size and appends the outputs in order. Example: a limit of 16384 and 40000 input bytes
        // give slices of 16384, 16384 and 7232. Input no larger than the limit takes a single
        // update call.
        int maxInputSize = SSLSetup.getOverrideSSLFragmentSize();
        if (encrypted.length <= maxInputSize) {
            return cipher.update(encrypted);
        }

        int offset = 0;
        int length = encrypted.length;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while (length > 0) {
            int nbytes = length <= maxInputSize ? length : maxInputSize;
            baos.write(cipher.update(encrypted, offset, nbytes));
            // next block
            length -= nbytes;
            offset += nbytes;
        }
        byte[] results = baos.toByteArray();
        baos.close();
        return results;
    }
}
