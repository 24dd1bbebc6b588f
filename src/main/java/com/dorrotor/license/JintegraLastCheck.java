/*
 * Serializes and hashes an object, then triggers the one-time deserialization in
 * JintegraHelpers.assist. It passes itself as the caller, which satisfies the marker interface
 * check. Every exception is caught and shown only through dumpTrace, so this method never fails
 * its caller.
 */
package com.dorrotor.license;

import com.dorrotor.license.Acme.Crypto.CryptoUtils;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

public class JintegraLastCheck implements EFF3D64F_C866_4cbb_8236_4436C13C68B7 {

    protected JintegraLastCheck() {
    }

    protected void lastCheck(Object o) {
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            ObjectOutputStream sout = new ObjectOutputStream(bout);
            // The argument must be serializable; otherwise the exception is caught below and only
            // traced.
            sout.writeObject(o);
            byte[] data = bout.toByteArray();
            String clear = CryptoUtils.toStringBlock(data);

            JintegraHelpers.getHash(clear);
            ProviderStruct ps = (ProviderStruct) Container.getValue(JintegraConstants.PROVIDER);

            JintegraHelpers.assist(this);
        }
        catch (Exception e) {
            JintegraHelpers.dumpTrace(e);
        }
    }
}
