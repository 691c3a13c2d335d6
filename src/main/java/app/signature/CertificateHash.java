/*
 * Base for certificate values that compare by a hash of their first 25 bytes and then by their
 * full bytes. Subclasses supply the bytes through getCertificateBytes; getWrappedBytes wraps them
 * in an ObjectHolder so that equals can compare against any CertificateData, whose methods may
 * throw RemoteException.
 */
package app.signature;

import common.CertificateData;
import common.CertificateDataStub;
import common.Checks;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import wrapping.ObjectHolder;
import wrapping.Wrapped;

public abstract class CertificateHash extends CertificateDataStub {
    public final int hash;

    // The hash is taken over a 25-byte prefix of the certificate.
    public CertificateHash(byte[] bytes) {
        Checks.checkArgument(bytes.length == 25);
        this.hash = Arrays.hashCode(bytes);
    }

    public static byte[] getIsoBytes(String str) {
        try {
            // ISO-8859-1 maps each char from 0 to 255 to a single byte, and every Java platform
            // must support it, so the AssertionError should not be reached.
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override // common.CertificateData
    public final Wrapped getWrappedBytes() {
        return new ObjectHolder<>(getCertificateBytes());
    }

    @Override // common.CertificateData
    public final int getHash() {
        return this.hash;
    }

    @Override
    public final boolean equals(Object obj) {
        Wrapped wrapped;
        if (obj != null && (obj instanceof CertificateData)) {
            try {
                CertificateData other = (CertificateData) obj;
                // A hash mismatch returns false without fetching the other bytes; equal hashes
                // still need the full array comparison, because different certificates can share a
                // hash.
                if (other.getHash() == this.hash && (wrapped = other.getWrappedBytes()) != null) {
                    return Arrays.equals(getCertificateBytes(), (byte[]) ObjectHolder.unwrap(wrapped));
                }
                return false;
            } catch (RemoteException e) {
                // After a RemoteException is logged, equals returns false.
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            }
        }
        return false;
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public final int hashCode() {
        // Agrees with equals, since objects found equal must share the same hash.
        return this.hash;
    }
}
