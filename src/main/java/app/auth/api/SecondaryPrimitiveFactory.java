/*
 * Factory for PrimitiveKeyTwo: it reports that class for both key and primitive type and builds a
 * new PrimitiveFactoryImpl, with the extra argument 1, from each serialized key.
 */
package app.auth.api;

import java.security.GeneralSecurityException;

public final class SecondaryPrimitiveFactory implements PrimitiveFactoryApi {
    @Override
    public final Class<PrimitiveKeyTwo> getKeyClass() {
        return PrimitiveKeyTwo.class;
    }

    @Override
    public final Object createPrimitive(SerializedKey serializedKey) throws GeneralSecurityException {
        return new PrimitiveFactoryImpl(serializedKey, 1);
    }

    @Override
    public final Class<PrimitiveKeyTwo> getPrimitiveClass() {
        return PrimitiveKeyTwo.class;
    }

}
