/*
 * Builds one shared SSL context for the server and accepts SSL connections on a listen port. Each
 * accepted socket goes to a worker that completes the handshake and registers the socket with the
 * socket muxer. The constructor reads debug settings, checks the license, and calls initSSLContext
 * if needed. initSSLContext gets the key, certificate chain and trusted CAs from the security
 * service and checks them with checkIdentity, checkTrust and warnIfExpiresSoon before setting up
 * and publishing the context. The static fields are shared by every instance, and newServerSocket
 * and registerSocket need the context that initSSLContext publishes.
 */
package weblogic.t3.srvr;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.security.AccessController;
import java.security.KeyManagementException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;

import javax.management.InstanceNotFoundException;
import javax.management.MalformedObjectNameException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;
import javax.security.cert.CertificateExpiredException;
import javax.security.cert.CertificateNotYetValidException;
import javax.security.cert.X509Certificate;

import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.logging.Loggable;
import weblogic.management.Admin;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.SSLMBean;
import weblogic.management.configuration.ServerDebugMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.protocol.configuration.NetworkChannel;
import weblogic.security.SSL.SSLCertificate;
import weblogic.security.SecurityLogger;
import weblogic.security.X509;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.InvalidParameterException;
import weblogic.security.service.NotYetInitializedException;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SSLManager;
import weblogic.security.service.SecurityService;
import weblogic.security.service.SecurityServiceManager;
import weblogic.security.utils.SSLCertUtility;
import weblogic.security.utils.SSLCipherUtility;
import weblogic.security.utils.SSLContextManager;
import weblogic.security.utils.SSLContextWrapper;
import weblogic.security.utils.SSLIOContextTable;
import weblogic.security.utils.SSLSetup;
import weblogic.security.utils.SSLTrustValidator;
import weblogic.server.Server;
import weblogic.socket.MuxableSocketDiscriminator;
import weblogic.socket.SSLFilter;
import weblogic.socket.SocketLogger;
import weblogic.socket.SocketMuxer;

/**
 *  ListenThread specialized for SSL. This sets up in constructor
 *  the sslContext, which later initializes SSLSockets to be used.
 */
public final class SSLListenThread extends ListenThread {

    /**
     * Milliseconds in a day: 24*60*60*1000 = 86,400,000, which fits in an int; warnIfExpiresSoon
     * divides by it to get whole days.
     */
    private static final int ONE_DAY = 24 * 60 * 60 * 1000;
    /**
     * A certificate with this many whole days or fewer left before expiry is logged as expiring
     * soon.
     */
    private static final int WARNING_PERIOD = 30;
    /**
     * The constructor picks this name when it is given port 0 and the admin name for an explicit
     * port.
     */
    private static final String SSL_LISTEN_THREAD_NAME = "SSLListenThread";
    private static final String ADMIN_LISTEN_THREAD_NAME = "AdminListenThread";

    /**
     * Filled lazily by getKernelID and reused after the first lookup.
     */
    private static AuthenticatedSubject kernelID = null;
    /**
     * Built from the first identity chain that passes initSSLContext; getServerCert returns null
     * until then.
     */
    private static SSLCertificate serverCert = null;
    /**
     * Set by setDebugFromProperties so later constructions skip reading the debug settings again.
     */
    private static boolean debugIsSet = false;
    /**
     * Assigned only as the last step of initSSLContext, so a non-null value means every identity
     * and trust check has passed; all listen threads share it.
     */
    private static SSLContextWrapper sslContext = null;

    /**
     * Only works on the admin server, because getServerMBean fails elsewhere; the configured file
     * name is resolved against the local server root.
     */
    public static String getServerCertificateFilePath(String serverName) {
        return getFilePath(getServerMBean(serverName).getSSL().getServerCertificateFileName());
    }

    public static String getServerCertificateChainFilePath(String serverName) {
        String certFile = getServerMBean(serverName).getSSL().getServerCertificateChainFileName();
        return getFilePath(certFile);
    }

    /**
     * Plain concatenation: root "/srv/x" and file "cert.pem" give "/srv/x/cert.pem"; the file name
     * is prefixed even if it is already absolute.
     */
    private static String getFilePath(String fileName) {
        return Admin.getInstance().getLocalServer().getRootDirectory() + File.separator + fileName;

    }
    /**
     * Looks up the named server's MBean in the admin's domain; a missing server or a bad name
     * becomes an unchecked AssertionError that carries the cause's text.
     */
    private static ServerMBean getServerMBean(String serverName) {
        if (!Admin.getInstance().isAdminServer())
            throw new weblogic.utils.AssertionError("getServerMBean must be called from the admin server");
        try {

            WebLogicObjectName on = new WebLogicObjectName(serverName, "Server",
                                                           Admin.getInstance().getDomainName());
            ServerMBean serverMBean = (ServerMBean) Admin.getInstance().getAdminMBeanHome()
                .getMBean(on);
            return serverMBean;
        } catch (InstanceNotFoundException inf) {
            throw new weblogic.utils.AssertionError("Couldn't find server mbean for " + serverName + " " + inf);
        } catch (MalformedObjectNameException mfe) {
            throw new weblogic.utils.AssertionError("Couldn't create server object name for " + serverName + " " + mfe);
        }

    }
    /**
     * Returns null until initSSLContext has built the chain once.
     */
    public static SSLCertificate getServerCert() {
        return serverCert;
    }

    /**
     * Port 0 tells the three-argument constructor to use the channel's SSL listen port and the
     * regular thread name.
     */
    SSLListenThread(NetworkChannel nc, ThreadGroup tg) throws IOException {
        this(nc, tg, 0);
    }

    /**
     * A non-zero port overrides the channel's SSL port and names the thread as the admin listener.
     */
    SSLListenThread(NetworkChannel nc, ThreadGroup tg, int port) throws IOException {
        super(nc, tg, port == 0 ? SSL_LISTEN_THREAD_NAME : ADMIN_LISTEN_THREAD_NAME);
        if (port == 0)
            this.port = nc.getSSLListenPort();
        else this.port = port;

        // Debug settings are read only until the first construction has done so.
        if (!debugIsSet)
            setDebugFromProperties();

        // Throws a RuntimeException when no license level is recognized, so no context is built
        // without a license.
        checkSSLLicense();

        // Unsynchronized fast path; initSSLContext repeats the check under the class lock, so two
        // threads racing here still build only one context.
        if (this.sslContext == null)
            initSSLContext();

    }


    /**
     * Synchronized on the class. The context is built in a local variable and published at the
     * end, so any failure leaves sslContext null and a later construction tries again.
     */
    private static synchronized void initSSLContext() throws IOException {
        // Someone may have called us while we were waiting to get in
        if (sslContext != null)
            return;

        // Get context
        SSLContextWrapper anSSLContext = null;
        PrivateKey serverKey;
        X509Certificate certChain[];
        X509Certificate trustCAs[];
        int exportKeyLifespan;
        try {
            // Reflective creation failures are rethrown as SocketException, an IOException the
            // constructor declares.
            anSSLContext = SSLContextWrapper.getInstance();
        } catch (ClassNotFoundException cnf) {
            throw new SocketException("Class not Found");
        } catch (IllegalAccessException iae) {
            throw new SocketException("Illegal access on context wrapper class");
        } catch (InstantiationException ie) {
            throw new SocketException("Instantiation exception on context wraper class");
        }

        // Set up SSLContext
        try {
            SSLSetup.initRejectionLogging();
            // May block, polling until the security services are initialized.
            SSLManager sslManager = getSSLManager();

            serverKey = sslManager.getServerPrivateKey(anSSLContext);
            certChain = sslManager.getServerCertificate(anSSLContext);
            // The chain and key are checked before addIdentity, so a chain that fails validation
            // is never installed.
            checkIdentity(anSSLContext, certChain, serverKey);

            trustCAs = sslManager.getTrustedCAs(anSSLContext);
            checkTrust(trustCAs);

            anSSLContext.addIdentity(certChain, serverKey);

            // A null trust list gets here only when client certificates are not enforced, because
            // checkTrust throws in that case.
            if (trustCAs != null)
                anSSLContext.addTrustedCA(trustCAs);

            // Use the configured protocol version
            anSSLContext.setProtocolVersion(SSLSetup.getProtocolVersion());
            // Trust validator for peer certificates
            SSLTrustValidator trustManager = new SSLTrustValidator();

            // Set whether to require peer authentication based upon
            // the configuration file.
            trustManager.setPeerCertsRequired(
                Server.getConfig().getSSL().isClientCertificateEnforced());

            trustManager.setAllowOverride(false);

            anSSLContext.setTrustManager(trustManager);

            // UpdateKeyExportTimeout
            exportKeyLifespan = Server.getConfig().getSSL().getExportKeyLifespan();
            // The configured export key lifespan is passed as the refresh count and also logged.
            anSSLContext.setExportRefreshCount(exportKeyLifespan);
            T3SrvrLogger.logExportableKeyMaxLifespan(exportKeyLifespan);

            // Made the default context before serverCert is built; sslContext itself is published
            // only after this whole block succeeds.
            SSLContextManager.getInstance().setDefaultSSLContext(anSSLContext);

            // serverCert keeps the chain from the first successful run and is not rebuilt on later
            // calls.
            if (serverCert == null) {
                // Only built once.
                serverCert = makeOldCertChain(certChain);
                T3SrvrLogger.logCertificateContents(serverCert.toString());
            }

        } catch (Exception e) {
            // Any setup failure is logged, then wrapped in an IOException that carries the
            // original message, which the constructor passes on.
            T3SrvrLogger.logInconsistentSecurityConfig(e);
            SSLSetup.debug(1, e, "SSLListenThread: inconsistent configuration");

            throw new IOException("Inconsistent security configuration, "
                                  + e.getMessage());
        }


        sslContext = anSSLContext;

    } // initSSLContext()


    /**
     * Links each certificate to the next one as its issuer. For [leaf, intermediate, self-signed
     * root]: leaf gets intermediate, intermediate gets root, root gets itself. A last certificate
     * that is not self-issued keeps no issuer link.
     */
    private static SSLCertificate makeOldCertChain(X509Certificate chain[])
        throws Exception {

        // Convert the javax.security.cert chain into the older
        // weblogic.security.X509 form.

        X509[] certChain = SSLCertUtility.toX509(chain);

        SSLCertificate retChain = new SSLCertificate(null);
        for (int i = 0; i < certChain.length; i++) {
            if (i + 1 < certChain.length)
                certChain[i].setIssuerCertificate(certChain[i + 1]);

            // Special case, if this is the last check to see if defines
            // itself -- if so set, in order to make cert chain verified ok.
            else if (certChain[i].getIssuer().equals(certChain[i].getSubject()))
                certChain[i].setIssuerCertificate(certChain[i]);
            retChain.certificateList.addElement(certChain[i]);
        }

        return (retChain);
    }
    /**
     * Matches when the issuer name contains "CN=CACERT" not followed by a letter: "CN=CACERT, O=x"
     * and a name ending in "CN=CACERT" match, "CN=CACERTS" does not.
     */
    private static boolean isDemoCertificate(X509Certificate cert) {
        String issuerDN = cert.getIssuerDN().getName();

        final String demoCaIds[] = { "CN=CACERT" }; // substring of commonname

        for (int j = 0; j < demoCaIds.length; j++) {
            // Only the last occurrence is tested, so an earlier match is ignored when the last one
            // is followed by a letter.
            int pos = issuerDN.lastIndexOf(demoCaIds[j]);
            if (pos < 0) continue;

            // Only a match if not followed by another letter
            if (pos + demoCaIds[j].length() < issuerDN.length()
                && Character.isLetter(issuerDN.charAt(pos + demoCaIds[j].length())))
                continue;
            return true;
        }
        return false;

    } // isDemoCertificate()


    /**
     * Returns the first demo certificate found, or null for a null array or when none matches.
     */
    private static X509Certificate findDemoCert(X509Certificate certs[]) {
        if (certs != null) {
            for (int i = 0; i < certs.length; i++) {
                if (isDemoCertificate(certs[i]))
                    return certs[i];
            }
        }
        return null;
    } // findDemoCert()


    /**
     * Fails the setup for an empty chain, an invalid or badly signed certificate, a license that
     * does not cover the key or suites, or a key that does not match the certificate. Finding a
     * demo certificate is only logged.
     */
    private static void checkIdentity(SSLContextWrapper sslContext, X509Certificate certChain[], PrivateKey serverKey)
        throws Exception {
        boolean checkKeyMatch = false;
        boolean keysMatch = false;
        if (certChain == null || certChain.length == 0) {
            String noCerts = T3SrvrLogger.logNoCertificatesSpecified();
            throw new Exception((new Loggable(noCerts, null)).getMessageText());
        }

        // Verify that certs that can, have valid signatures
        //
        X509Certificate currentCert = null;
        try {
            // Each certificate's dates are checked, then its signature is verified with the next
            // certificate's key. The last one is verified against its own key only if it is
            // self-issued; otherwise its signature is not checked.
            for (int i = 0; i < certChain.length; i++) {
                currentCert = certChain[i];
                currentCert.checkValidity();
                if (i + 1 < certChain.length)
                    currentCert.verify(certChain[i + 1].getPublicKey());

                // Special case, if this is the last check to see if defines
                // itself -- if so set, in order to make cert chain verified ok
                else if (currentCert.getIssuerDN().equals(currentCert.getSubjectDN()))
                    currentCert.verify(currentCert.getPublicKey());

                // Reached only after the date and signature checks pass, so only usable
                // certificates produce expiry warnings.
                warnIfExpiresSoon(currentCert);
            }
        } catch (CertificateExpiredException ce) {
            SecurityLogger.logIdentityCertificateExpired(currentCert.toString());
            throw new Exception("Certificate expired: "
                                + currentCert);
        } catch (CertificateNotYetValidException cn) {
            SecurityLogger.logIdentityCertificateNotYetValid(currentCert.toString());
            throw new Exception("Certificate not yet valid: "
                                + currentCert);
        } catch (SignatureException se) {
            SecurityLogger.logIdentityCertificateNotValid(currentCert.toString());
            throw new Exception("Invalid certificate signature: "
                                + currentCert);
        } catch (Exception ex) {
            SecurityLogger.logUnableToVerifyIdentityCertificate(currentCert.toString());
            throw new Exception("Unable to verify certificate signature: "
                                + currentCert + "\n" + ex.getMessage());
        }

        // See if a demo cert is being used
        //
        if (Admin.getInstance().getDomain().isProductionModeEnabled()) {
            X509Certificate demoCert = findDemoCert(certChain);
            if (demoCert != null)
                SecurityLogger.logDemoIdentityCertificateUsed(demoCert.toString());
        }

        // License enforcement: full strength certificates or cipher suites
        // need a domestic license; log the resulting SSL strength.
        boolean ciphersExportable = true;

        SSLCipherUtility cipherUtil = SSLCipherUtility.getInstance();
        String[] cipherSuites = Server.getConfig().getSSL().getCiphersuites();
        // Stops at the first configured suite that is not exportable.
        for (int j = 0; (j < cipherSuites.length) && ciphersExportable; j++) {
            if (!cipherUtil.getCipherIsExportable(cipherSuites[j]))
                ciphersExportable = false;
        }
        PublicKey myKey = (certChain[0]).getPublicKey();
        // Only RSA keys go through the strength and license checks; other key types skip both the
        // enforcement and the strength logging.
        if (myKey instanceof RSAPublicKey) {
            // Moduli of 1000 bits or more count as strong: a 1024-bit key is strong, a 512-bit key
            // is not.
            boolean strongCerts = (((RSAPublicKey) myKey).getModulus().bitLength() >= 1000);
            // license level 1 is domestic
            boolean domesticLicense = SSLSetup.getLicenseLevel() == 1;

            // With no suites configured, the suites count as exportable only when the license is
            // not domestic.
            if (cipherSuites.length == 0)
                // no suites configured: exportable unless domestic license
                ciphersExportable = (domesticLicense) ? false : true;

            // A non-domestic license with a strong key or a non-exportable suite fails, and the
            // key is named first. Example: export license with a 1024-bit key throws, naming
            // certificates.
            if (!domesticLicense && (strongCerts || !ciphersExportable)) {
                if (strongCerts)
                    T3SrvrLogger.logStrongCertsWeakLicense();
                else
                    T3SrvrLogger.logStrongCiphersWeakLicense();

                throw new Exception("Attempting to use a full strength (domestic) " +
                                    ((strongCerts) ? "certificates" : "cipher suite") +
                                    " without a full strength (domestic) license.");
            }

            if (strongCerts) {
                T3SrvrLogger.logExportableKeyMaxLifespan(Server.getConfig().getSSL().getExportKeyLifespan());

                if (ciphersExportable)
                    T3SrvrLogger.logStrongCertsStrongLicenseWeakCiphers();
                else
                    T3SrvrLogger.logUsingFullStrengthSSL();
            } else {
                if (domesticLicense)
                    T3SrvrLogger.logStrongLicenseWeakCerts();

                T3SrvrLogger.logUsingLowStrengthSSL();
            }
        }
        // Verify that keys match
        //
        try {
            // doKeysMatch can throw KeyManagementException when the private key data can't be
            // read; the match check is then skipped, and a log entry is the only sign of it.
            keysMatch = sslContext.doKeysMatch(certChain[0].getPublicKey(), serverKey);
            checkKeyMatch = true;
        } catch (KeyManagementException kme) {
            SSLSetup.debug(3, "Key match check failed with exception, may not have access to private key data to perform this check");
            SecurityLogger.logCantCheckKeyMatch();
        }

        // Fails only when the comparison actually ran and found a mismatch.
        if (checkKeyMatch && !keysMatch) {
            String invalid = SecurityLogger.logCertificateAndPrivateKeyMismatched();
            throw new Exception((new Loggable(invalid, null)).getMessageText());
        }

    } // checkIdentity


    /**
     * An empty trust list is fatal only when client certificates are enforced. Expired or
     * not-yet-valid trusted CAs are logged and stay in the list, so this never fails because of
     * their dates.
     */
    private static void checkTrust(X509Certificate trustCAs[])
        throws Exception {

        if (trustCAs == null || trustCAs.length == 0) {
            if (Server.getConfig().getSSL().isClientCertificateEnforced()) {
                String noTrusted = SecurityLogger.logClientCertEnforcedNoTrustedCA();
                throw new Exception((new Loggable(noTrusted, null)).getMessageText());
            } else {
                SecurityLogger.logNoTrustedCAsLoaded();
            }
        } else {
            for (int i = 0; i < trustCAs.length; i++) {
                try {
                    trustCAs[i].checkValidity();
                    // Only certificates that are valid now reach the expiry warning.
                    warnIfExpiresSoon(trustCAs[i]);
                } catch (CertificateExpiredException ce) {
                    // A known expired VeriSign Class 4 CA is not reported
                    boolean isOldCert = false;
                    // The exemption needs both this exact issuer name and this serial number; any
                    // other expired certificate from the same issuer is still reported.
                    if (trustCAs[i].getIssuerDN().getName()
                        .equals("OU=Class 4 Public Primary Certification Authority, O=\"VeriSign, Inc.\", C=US") &&
                        trustCAs[i].getSerialNumber().equals(BigInteger.valueOf(11374952449L)))
                        isOldCert = true;

                    if (!isOldCert)
                        SecurityLogger.logTrustCertificateExpired(trustCAs[i].toString());

                } catch (CertificateNotYetValidException cn) {
                    SecurityLogger.logTrustCertificateNotYetValid(trustCAs[i].toString());
                }
            }

            // In production mode, report a demo trust certificate
            if (Admin.getInstance().getDomain().isProductionModeEnabled()) {
                X509Certificate demoCert = findDemoCert(trustCAs);
                if (demoCert != null)
                    SecurityLogger.logDemoTrustCertificateUsed(demoCert.toString());
            }
        }

    } // checkTrust()


    private static void warnIfExpiresSoon(X509Certificate cert) {

        // checkValidity has already run before this is called, so the expiry time is in the future
        // and daysLeft is at least zero.
        long expireTime = cert.getNotAfter().getTime();
        long currentTime = System.currentTimeMillis();

        // Integer division truncates: 30 days 20 hours gives 30 and logs a warning, 31 days 5
        // hours gives 31 and does not.
        long daysLeft = (expireTime - currentTime) / ONE_DAY;

        if (daysLeft <= WARNING_PERIOD)
            T3SrvrLogger.logCertificateExpiresSoon(daysLeft, cert.toString());

    }


    /**
     * Uses the shared sslContext, so initSSLContext must have succeeded. It binds to the
     * configured listen address if one is set, otherwise to all addresses, with the configured
     * accept backlog.
     */
    ServerSocket newServerSocket(int port) throws IOException {
        SSLServerSocketFactory factory = sslContext.getSSLServerSocketFactory();
        SSLServerSocket ss;
        int backlog = Server.getConfig().getAcceptBacklog();
        if (getListenAddress() == null)
            ss = (SSLServerSocket) factory.createServerSocket(port, backlog);
        else
            ss = (SSLServerSocket) factory.createServerSocket(port, backlog,
                                                              getListenAddress());

        SSLMBean sslmb = Server.getConfig().getSSL();
        SSLCipherUtility cipherUtil = SSLCipherUtility.getInstance();
        // If nothing is left after filtering, the enabled suites are not changed and the factory's
        // defaults stay in use. Example: a list holding only SSL_NULL_WITH_NULL_NULL leaves the
        // defaults.
        String[] cipherSuites = removeLegacySuites(sslmb.getCiphersuites());
        if (cipherSuites != null && cipherSuites.length > 0)
            ss.setEnabledCipherSuites(cipherUtil.changeCipherPrefix(cipherSuites, "TLS_"));

        // The enabled list is read back from the socket, so the log shows what was actually
        // applied.
        if (SSLSetup.getDebugLevel() >= 3) {
            SSLSetup.debug(3, "Cipher suites enabled:");
            String[] enabled = ss.getEnabledCipherSuites();
            for (int j = 0; j < enabled.length; j++)
                SSLSetup.debug(3, "   " + enabled[j]);
        }

        // Client certificates are required when either enforcement or two-way SSL is configured.
        ss.setNeedClientAuth(sslmb.isClientCertificateEnforced() || sslmb.isTwoWaySSLEnabled());
        // Called only after the cipher and client-auth settings have been applied to the socket.
        getWhenBound().done();
        return ss;
    }


    /**
     * Returns null for null input; otherwise a new array, in the original order, without null
     * entries and without both no-encryption suites.
     */
    private String[] removeLegacySuites(String[] cipherSuites) {
        if (cipherSuites == null) return null;

        ArrayList ret = new ArrayList(cipherSuites.length);

        // Drop null entries and the null (no encryption) cipher suites
        for (int i = 0; i < cipherSuites.length; i++) {
            if (cipherSuites[i] == null) continue;
            if (cipherSuites[i].equals("SSL_NULL_WITH_NULL_NULL") ||
                cipherSuites[i].equals("TLS_NULL_WITH_NULL_NULL"))
                SSLSetup.debug(3, "Ignoring cipher " + cipherSuites[i]);
            else
                ret.add(cipherSuites[i]);
        }
        return (String[]) ret.toArray(new String[ret.size()]);
    }


    /**
     * Handshakes and muxer registration run on a kernel worker rather than on the listen thread;
     * when the NIO muxer is active the socket is closed at once.
     */
    public void registerSocket(final NetworkChannel nc, Socket sock) {
        // The NIO muxer does not handle SSL sockets, so the socket is logged and closed.
        if (SocketMuxer.getMuxer().isNioMuxer()) {
            SocketLogger.logNioNotSupportSSL();
            try {
                sock.close();
            } catch (IOException ignore) {
            }
            return;
        }

        final SSLSocket ssl_sock = (SSLSocket) sock;
        // The timeout is copied into a final local for the error message built in the timeout
        // handler.
        final long timeout = loginTimeout;
        ExecuteRequest myRequest = new ExecuteRequest() {
            public void execute(ExecuteThread thread) {
                try {
                    // A read timeout makes a stalled handshake throw InterruptedIOException, which
                    // is reported as a login timeout.
                    ssl_sock.setSoTimeout(loginTimeout);

                    // Create original Muxer Discriminator
                    MuxableSocketDiscriminator mux_discriminator =
                        new MuxableSocketDiscriminator(ssl_sock, nc);

                    // Perform SSL handshaking now (must be forced)
                    sslContext.forceHandshakeOnAcceptedSocket(ssl_sock);


                    // Put the discriminator behind the socket's SSL filter
                    SSLFilter ssl_filter = (SSLFilter)
                                           SSLIOContextTable.findContext(ssl_sock).getFilter();

                    // The filter, its delegate and the re-registration target are all set up
                    // before the register and read calls below, so the first bytes read reach the
                    // discriminator through the filter.
                    ssl_filter.setDelegate(mux_discriminator);
                    ssl_filter.activateNoRegister();
                    mux_discriminator.setReRegisterMX(ssl_filter);

                    // Register the ssl_filter with the muxer and start reading
                    SocketMuxer.getMuxer().register(ssl_filter);
                    // Starts reading only after registration, so incoming data is handled by the
                    // registered filter.
                    SocketMuxer.getMuxer().read(ssl_filter);
                } catch (InterruptedIOException ie) {
                    // InterruptedIOException and EOFException are caught before the general
                    // IOException, because both extend it and would otherwise get the generic
                    // message.
                    rejectCatastrophe(ssl_sock, "Login timed out after: '"
                                      + timeout + "' ms on socket: '"
                                      + socketInfo(ssl_sock) + "'", ie);
                } catch (EOFException eof) {
                    rejectCatastrophe(ssl_sock, "Client closed socket '"
                                      + socketInfo(ssl_sock) + "' before completing connection.", eof);
                } catch (IOException ioe) {
                    rejectCatastrophe(ssl_sock, "Unable to read from socket: '"
                                      + socketInfo(ssl_sock) + "'", ioe);
                }
            }
        };
        // Put into appropriate queue
        if (nc.isAdminOnly()) {
            Kernel.execute(myRequest, "weblogic.kernel.System");
        } else {
            Kernel.execute(myRequest);
        }

    }

    /**
     * The server's debug MBean is checked first, then three system properties. A SecurityException
     * while reading the properties counts as debug off. The level is raised to 3 only when debug
     * is on and is never lowered here.
     */
    private static void setDebugFromProperties() {

        boolean debug = false;

        ServerMBean serverMBean = Admin.getInstance().getLocalServer();
        if (serverMBean != null) {
            ServerDebugMBean debugMBean = serverMBean.getServerDebug();
            if (debugMBean != null)
                debug = debugMBean.getDebugSSL();
        }

        if (!debug)
            try {
                debug = Boolean.getBoolean("ssl.debug")
                        || Boolean.getBoolean("weblogic.security.SSL.verbose")
                        || Boolean.getBoolean("weblogic.security.ssl.verbose");
            } catch (SecurityException ex) {
            }

        if (debug)
            SSLSetup.setDebugLevel(3);
        debugIsSet = true;
    } // setDebugFromProperties()

    /**
     * Level 1 (domestic) and 2 (export) are logged; any other level is logged as a missing license
     * and rethrown, which stops the constructor.
     */
    private static void checkSSLLicense() {
        // Log the SSL license level; fail if there is none
        try {
            switch (SSLSetup.getLicenseLevel()) {
                case 1: // domestic
                    T3SrvrLogger.logSSLDomesticLicense();
                    break;
                case 2: // export
                    T3SrvrLogger.logSSLExportLicense();
                    break;
                default:
                    throw new RuntimeException("No SSL license found");
            }

        } catch (RuntimeException e) {
            T3SrvrLogger.logSSLLicenseKeyNotFound(e);
            throw e;
        }

    } // checkSSLLicense()


    /**
     * Polls every 100 ms, ignoring interrupts, until the security services report initialized, so
     * it can block for as long as that takes. It then asks for the SSL manager service under the
     * kernel identity.
     */
    private static SSLManager getSSLManager()
        throws InvalidParameterException, NotYetInitializedException {
        SSLSetup.debug(3, "SSLListenThread.getSSLManager()");

        // Wait for the SecurityServices to be initialized
        while (!SecurityServiceManager.isSecurityServiceInitialized())
            try {
                Thread.currentThread().sleep(100);
            } catch (InterruptedException ignore) {
            }

        return (SSLManager) SecurityServiceManager.getSecurityService(
                   getKernelID(), "weblogicDEFAULT", SecurityService.ServiceType.SSLMANAGER);
    }

    /**
     * The kernel identity is fetched inside a privileged action and cached for later calls.
     */
    private static AuthenticatedSubject getKernelID() {
        if (kernelID == null)
            kernelID = (AuthenticatedSubject)
                       AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
        return kernelID;
    }
}
