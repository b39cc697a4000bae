/*
 * Key manager whose factory method wraps the raw key bytes and a variant code in a new
 * ByteKeyPrimitiveImpl. The key format goes to the base constructor, which may throw.
 */
package app.auth.api;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class ByteKeyManager extends KeyManagerBase {
    public ByteKeyManager(byte[] keyFormat) throws GeneralSecurityException {
        super(keyFormat);
    }

    @Override
    public final ByteKeyPrimitive createPrimitive(byte[] keyBytes, int variantCode) throws InvalidKeyException {
        return new ByteKeyPrimitiveImpl(keyBytes, variantCode);
    }
}
