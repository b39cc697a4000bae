/*
 * A Glide cache key that stacks an int on top of another key. The digest takes the wrapped key's
 * bytes first and then the int, and equality and hashing compare both parts.
 */
package app.cache.key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class IntegerSignature implements Key {

    public final int value;
    public final Key wrapped;

    public IntegerSignature(final int value, final Key wrapped) {
        this.value = value;
        this.wrapped = wrapped;
    }

    @Override
    public final void updateDiskCacheKey(final MessageDigest md) {
        wrapped.updateDiskCacheKey(md);
        // ByteBuffer is big-endian by default, so a value of 1 is written as the bytes 00 00 00
        // 01.
        md.update(ByteBuffer.allocate(4).putInt(value).array());
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof IntegerSignature) {
            final IntegerSignature that = (IntegerSignature) o;
            return value == that.value && wrapped.equals(that.wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return com.bumptech.glide.util.Util.hashCode(wrapped, value);
    }
}
