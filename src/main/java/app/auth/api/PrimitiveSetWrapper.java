/*
 * Single-primitive counterpart to the pair wrapper: it wraps one KeyPrimitive and returns
 * PrimitiveSetHandle objects built from it, defaulting to the primitive's own primitiveClass.
 */
package app.auth.api;

import java.security.GeneralSecurityException;
import java.util.Set;

public final class PrimitiveSetWrapper implements PrimitiveSetApi {

    public final KeyPrimitive primitive;

    @Override
    public final Class<?> getKeyClass() {
        // Always null; callers must cope with a missing key class from this wrapper.
        return null;
    }

    @Override
    public final PrimitiveSetHandle getKeyManager() {
        return new PrimitiveSetHandle(primitive, primitive.primitiveClass);
    }

    @Override
    public final Set<Class<?>> getPrimitiveTypes() {
        return primitive.supportedPrimitives();
    }

    @Override
    public final Class<?> getPrimitiveClass() {
        return primitive.getClass();
    }

    public PrimitiveSetWrapper(KeyPrimitive primitive) {
        this.primitive = primitive;
    }

    @Override
    public final <Q> PrimitiveSetHandle getPrimitive(Class<Q> primitiveClass) throws GeneralSecurityException {
        try {
            return new PrimitiveSetHandle(primitive, primitiveClass);
        } catch (IllegalArgumentException e) {
            // Converts the handle constructor's IllegalArgumentException into the checked
            // GeneralSecurityException this method declares.
            throw new GeneralSecurityException("Primitive type not supported", e);
        }
    }
}
