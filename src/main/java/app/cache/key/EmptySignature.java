package app.cache.key;

import java.security.MessageDigest;

import y1.b_2;

/**
 * Adds nothing to a digest. equals is inherited identity, so always reuse INSTANCE.
 */
public final class EmptySignature implements b_2 {

    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void b(final MessageDigest messageDigest) {
        // No-op.
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
