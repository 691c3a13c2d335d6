/*
 * Certificate whose bytes come from computeBytes on first use and are cached only through a weak
 * reference, so the garbage collector may clear them and a later call computes them again.
 */
package app.signature;

import java.lang.ref.WeakReference;

public abstract class LazyCertificate extends CertificateHash {
    /**
     * A shared empty reference, so the first get() returns null and starts the computation.
     */
    public static final WeakReference EMPTY_REF = new WeakReference<>(null);
    public WeakReference cachedBytes = EMPTY_REF;

    public LazyCertificate(byte[] bytes) {
        super(bytes);
    }

    public abstract byte[] computeBytes();

    // Computes the bytes on demand and keeps them only weakly.
    @Override // app.signature.CertificateHash
    public final byte[] getCertificateBytes() {
        byte[] bytes;
        // Locking on the instance stops concurrent callers from computing at the same time.
        synchronized (this) {
            bytes = (byte[]) this.cachedBytes.get();
            if (bytes == null) {
                bytes = computeBytes();
                this.cachedBytes = new WeakReference<>(bytes);
            }
        }
        return bytes;
    }
}
