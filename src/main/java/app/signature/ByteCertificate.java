/*
 * Keeps a certificate's full bytes and hands only their first 25 bytes to the parent for hashing.
 */
package app.signature;

import java.util.Arrays;

public final class ByteCertificate extends CertificateHash {
    public final byte[] bytes;

    public ByteCertificate(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override // app.signature.CertificateHash
    public final byte[] getCertificateBytes() {
        return this.bytes;
    }
}
