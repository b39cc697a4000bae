/*
 * Adapts a KeysetManager and KeyPrimitive pair to PrimitiveSetApi, producing
 * AsymmetricPrimitiveFactory handles over both for a requested primitive class or, by default, the
 * manager's primitiveClass.
 */
package app.auth.api;

import java.security.GeneralSecurityException;
import java.util.Set;

public final class PrimitiveSetPairWrapper implements PrimitiveSetApi {

    public final KeysetManager keyset;
    public final KeyPrimitive primitive;

    @Override
    public final Class<?> getKeyClass() {
        return primitive.getClass();
    }

    @Override
    public final PrimitiveSetHandle getKeyManager() {
        return new AsymmetricPrimitiveFactory<>(keyset, primitive, keyset.primitiveClass);
    }

    @Override
    public final Set<Class<?>> getPrimitiveTypes() {
        // Delegates to the keyset manager, so the supported set is whatever it reports.
        return keyset.supportedPrimitives();
    }

    @Override
    public final Class<?> getPrimitiveClass() {
        return keyset.getClass();
    }

    public PrimitiveSetPairWrapper(KeysetManager keysetManager, KeyPrimitive primitive) {
        keyset = keysetManager;
        this.primitive = primitive;
    }

    @Override
    public final <Q> PrimitiveSetHandle getPrimitive(Class<Q> cls) throws GeneralSecurityException {
        try {
            return new AsymmetricPrimitiveFactory<>(keyset, primitive, cls);
        } catch (IllegalArgumentException e) {
            // The handle constructor's IllegalArgumentException is rethrown as the declared
            // GeneralSecurityException, kept as its cause.
            throw new GeneralSecurityException("Primitive type not supported", e);
        }
    }
}
