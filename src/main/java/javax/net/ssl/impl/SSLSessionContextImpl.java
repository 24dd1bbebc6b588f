package javax.net.ssl.impl;

import com.zalmerix.tls.TLSSessionDB;
import com.zalmerix.tls.interfaceimpl.TLSSessionImpl;

import java.util.Enumeration;
import java.util.Vector;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSessionContext;

/**
 * <code>SSLSessionContextImpl</code> is the ssl session context class
 * backed by a <code>TLSSessionDB</code>.
 */
final class SSLSessionContextImpl implements SSLSessionContext
{
	private TLSSessionDB db;

	/**
	 * Constructor takes an <code>TLSSessionDB</code> to build the context.
	 */
	public SSLSessionContextImpl(TLSSessionDB db)
	{
		this.db = db;
	}

	/**
	 * Lookup a <code>SSLSession</code> by ID.
	 */
	public SSLSession getSession(byte[] id)
	{
		// Each lookup returns a new wrapper, so results for the same id are not identical objects.
		TLSSessionImpl s = (TLSSessionImpl)db.get(id);
		return s == null ? null : new SSLSessionImpl(s);
	}

	/**
	 * Return all the byte array IDs contained in the <code>TLSSessionDB</code>.
	 */
	public Enumeration getIds()
	{
		Vector v = new Vector();
		for (Enumeration e = db.getKeys(); e.hasMoreElements(); )
		{
			Object o = e.nextElement();
			// Only byte-array keys are reported; keys of any other type are skipped.
			if(o instanceof byte[])
				v.addElement(o);
		}
		// The ids are copied into a Vector first, so the enumeration does not change when the
		// database changes later.
		return v.elements();
	}
}
