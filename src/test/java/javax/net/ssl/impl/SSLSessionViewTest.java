/*
 * Completes one handshake with client authentication between an accepted SSLSocketImpl and this
 * stack's own client, then reads it through the javax.net.ssl views. The client runs on its own
 * thread because each side of the handshake waits on the other; the main thread accepts, registers
 * listeners, starts the handshake and joins. It then compares the listener event, the SSLSession
 * values and the SSLSessionContext with what the client saw, and checks that values and
 * invalidation act on the underlying session.
 */
package javax.net.ssl.impl;

import static com.zalmerix.tls.TLSPeerSupport.clientCert;
import static com.zalmerix.tls.TLSPeerSupport.clientKey;
import static com.zalmerix.tls.TLSPeerSupport.serverCert;
import static com.zalmerix.tls.TLSPeerSupport.serverKey;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zalmerix.net.ssl.SSLSessionExtension;
import com.zalmerix.tls.TLSConnection;
import com.zalmerix.tls.TLSPeerSupport;
import com.zalmerix.tls.interfaceimpl.TLSSystem;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSessionBindingEvent;
import javax.net.ssl.SSLSessionBindingListener;
import javax.net.ssl.SSLSessionContext;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The views of a finished handshake on an accepted SSLSocketImpl (the
 * client, this stack's own, shows a certificate): the handshake-completed
 * listeners, the SSLSession with its values, and the session context.
 */
public class SSLSessionViewTest {

    @BeforeClass
    public static void makeCertificates() throws Exception {
        TLSPeerSupport.makeCertificates();
    }

    static class Recorder implements HandshakeCompletedListener, SSLSessionBindingListener {
        /**
         * Records events in arrival order: the HandshakeCompletedEvent itself, and bound or
         * unbound as strings carrying the value name.
         */
        final List<Object> events = new ArrayList<Object>();

        public void handshakeCompleted(HandshakeCompletedEvent e) {
            events.add(e);
        }

        public void valueBound(SSLSessionBindingEvent e) {
            events.add("bound " + e.getName());
        }

        public void valueUnbound(SSLSessionBindingEvent e) {
            events.add("unbound " + e.getName());
        }
    }

    @Test
    public void sessionViewsAndListeners() throws Exception {
        TLSSystem serverSystem = new TLSSystem();
        serverSystem.getCertificateSupport().addAuthChain(new X509Certificate[] {serverCert}, serverKey);
        // Trusting the self-signed client certificate directly is what lets the required client
        // authentication pass.
        serverSystem.getCertificateSupport().addTrustedCertificate(clientCert);
        SSLServerSocketImpl server = (SSLServerSocketImpl) new SSLServerSocketFactoryImpl(serverSystem)
            .createServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        // Set on the server socket; the assertTrue below checks the accepted socket carries it.
        server.setNeedClientAuth(true);

        final TLSSystem clientSystem = new TLSSystem();
        clientSystem.getCertificateSupport().addTrustedCertificate(serverCert);
        clientSystem.getCertificateSupport().addAuthChain(new X509Certificate[] {clientCert}, clientKey);
        // A single suite, so the event and session can be checked against one known name.
        clientSystem.setEnabledCipherSuites(new String[] {"TLS_RSA_WITH_3DES_EDE_CBC_SHA"});
        // Connects before accept is called; the connection waits in the listen backlog meanwhile.
        final Socket raw = new Socket("127.0.0.1", server.getLocalPort());
        final TLSConnection[] client = new TLSConnection[1];
        final IOException[] failure = new IOException[1];
        Thread t = new Thread() {
            public void run() {
                try {
                    TLSConnection c = clientSystem.createClient(raw.getInputStream(), raw.getOutputStream(),
                        new StringID("127.0.0.1:" + raw.getPort()));
                    c.completeHandshake();
                    client[0] = c;
                } catch (IOException e) {
                    failure[0] = e;
                }
            }
        };
        t.start();
        SSLSocketImpl accepted = (SSLSocketImpl) server.accept();
        Recorder kept = new Recorder();
        Recorder removed = new Recorder();
        try {
            assertTrue(accepted.getNeedClientAuth());
            accepted.addHandshakeCompletedListener(kept);
            accepted.addHandshakeCompletedListener(removed);
            // Added and removed before the handshake, so it must receive nothing, while kept must
            // receive exactly one event.
            accepted.removeHandshakeCompletedListener(removed);
            // Runs the server side here while the client thread runs the other side.
            accepted.startHandshake();
            t.join(30000);
        } finally {
            accepted.close();
            raw.close();
            server.close();
        }
        assertNull(failure[0]);

        assertEquals(0, removed.events.size());
        assertEquals(1, kept.events.size());
        HandshakeCompletedEvent e = (HandshakeCompletedEvent) kept.events.get(0);
        assertSame(accepted, e.getSocket());
        assertEquals("TLS_RSA_WITH_3DES_EDE_CBC_SHA", e.getCipherSuite());
        assertArrayEquals(new X509Certificate[] {clientCert}, e.getPeerCertificates());

        SSLSession session = accepted.getSession();
        byte[] id = client[0].getSession().getSessionID().getID();
        assertArrayEquals(id, session.getId());
        // The peer host is the client's address with its local port, the far end of this
        // connection.
        assertEquals("127.0.0.1:" + raw.getLocalPort(), session.getPeerHost());
        assertArrayEquals(clientCert.getEncoded(), session.getPeerCertificateChain()[0].getEncoded());
        assertEquals("TLSv1", ((SSLSessionExtension) session).getProtocolVersion());
        // Both ends derived the same master secret.
        assertArrayEquals(client[0].getMasterSecret(), ((SSLSessionExtension) session).getMasterSecret());

        // values are kept by the session, not by the view
        session.putValue("k", kept);
        // A fresh getSession view sees the value put through the earlier one.
        assertSame(kept, accepted.getSession().getValue("k"));
        assertEquals(Arrays.asList("k"), Arrays.asList(accepted.getSession().getValueNames()));
        accepted.getSession().removeValue("k");
        // Index 0 holds the handshake event; bound and unbound follow because the value is itself
        // a binding listener.
        assertEquals(Arrays.asList("bound k", "unbound k"), kept.events.subList(1, 3));
        assertEquals(0, session.getValueNames().length);

        SSLSessionContext context = session.getSessionContext();
        // The session ID equals the client's, so the context finds the session by those bytes.
        assertTrue(contains(context.getIds(), id));
        assertEquals(session.getCipherSuite(), context.getSession(id).getCipherSuite());
        session.invalidate();
        // Invalidating removes the session from the context: its ID is gone and lookup returns
        // null.
        assertFalse(contains(session.getSessionContext().getIds(), id));
        assertNull(session.getSessionContext().getSession(id));
    }

    private static boolean contains(Enumeration ids, byte[] id) {
        while (ids.hasMoreElements()) {
            Object o = ids.nextElement();
            // Arrays compare by identity, so IDs are compared by content; elements that are not
            // byte arrays are skipped.
            if (o instanceof byte[] && Arrays.equals((byte[]) o, id)) {
                return true;
            }
        }
        return false;
    }
}
