/*
 * Factory for PrimitiveKeyOne: it reports that class as both its key class and its primitive class
 * and turns each serialized key into a PrimitiveWrapperImpl.
 */
package app.auth.api;

import java.security.GeneralSecurityException;
import java.util.logging.Logger;

public final class PrimitiveFactory implements PrimitiveFactoryApi {

    public static final Logger LOGGER = Logger.getLogger(PrimitiveFactory.class.getName());

    @Override
    public final Class<PrimitiveKeyOne> getKeyClass() {
        return PrimitiveKeyOne.class;
    }

    @Override
    public final Object createPrimitive(SerializedKey serializedKey) throws GeneralSecurityException {
        // A fresh wrapper on every call; nothing is cached.
        return new PrimitiveWrapperImpl(serializedKey);
    }

    @Override
    public final Class<PrimitiveKeyOne> getPrimitiveClass() {
        return PrimitiveKeyOne.class;
    }

}
