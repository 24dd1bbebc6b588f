package javax.net.ssl.impl;

import com.zalmerix.tls.provider.MessageDigest;

import java.io.Serializable;
import java.security.NoSuchAlgorithmException;

import weblogic.security.utils.SSLSetup;

/**
 * <code>StringID</code> is an identifier wrapping a string.
 */
public final class StringID implements Serializable
{

	private String id;

	public String getID()
	{
		return id;
	}

	public StringID(String id)
	{
		this.id = id;
	}

	/**
	 * Determines what the hash value of a StringID object is.
	 */

	public int hashCode()
	{
		// The hash comes from the MD5 digest of the id's default-charset bytes, so equal ids,
		// which equals compares as strings, always hash alike.
		MessageDigest tmpMD5 = null;
		try
		{
			tmpMD5 = MessageDigest.getInstance ("MD5");
		} 
		catch (NoSuchAlgorithmException e)
		{
			if (SSLSetup.getDebugEaten())
			{
				SSLSetup.debug (3, e, 
					        "........... Eating Exception ..........");
			}
		}
		tmpMD5.update ((byte [])id.getBytes());
		byte [] tmpDigest = tmpMD5.digest();
		// The first four digest bytes are sign-extended, shifted by at most 3 bits and ORed, so
		// they overlap. For example, bytes 1,0,0,0 give 8, and a negative first byte makes the
		// result negative.
		return (int)( (tmpDigest[0]<<3) |
		              (tmpDigest[1]<<2) |
		              (tmpDigest[2]<<1) |
		              (tmpDigest[3]) );
	}

	/**
	 * Determines if two StringID objects are the same.
	 */

	public boolean equals (Object o)
	{
		if (o instanceof StringID)
		{
			StringID s = (StringID)o;
			return this.id.equals(s.getID());
		}
		return false;
	}

	/**
	 * String representation
	 */
	public String toString()
	{
		return id;
	}
}
