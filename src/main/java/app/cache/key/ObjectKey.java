/*
 * A Glide cache key around any non-null object. Equality and hashing come from that object, and
 * the disk digest gets the bytes of its toString() in Key.CHARSET.
 */
package app.cache.key;


import java.security.MessageDigest;
import java.util.Objects;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {

    public final Object object;

    public ObjectKey(final Object object) {
        this.object = Objects.requireNonNull(object, "Argument must not be null");
    }

    @Override
    public final String toString() {
        return new StringBuilder("ObjectKey{object=").append(object).append('}').toString();
    }

    @Override
    public final void updateDiskCacheKey(final MessageDigest messageDigest) {
        // Two objects with the same toString() output feed identical bytes here, even when
        // equals() tells them apart.
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof ObjectKey) {
            final ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }
}
