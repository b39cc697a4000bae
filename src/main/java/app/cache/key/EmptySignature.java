/*
 * A shared Glide key that adds nothing to the disk cache digest and always prints itself as a
 * fixed name.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {

    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDiskCacheKey(final MessageDigest messageDigest) {
        // No-op.
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
