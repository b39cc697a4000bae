/*
 * Extends the base handle, which receives the keyset manager and primitive class, with one public
 * field holding a manager for the public-key proto type.
 */
package app.auth.api;

public final class AsymmetricPrimitiveFactory<PrimitiveT, KeyProtoT extends ProtoMessage, PublicKeyProtoT extends ProtoMessage> extends PrimitiveSetHandle {
    public final KeyPrimitive<PublicKeyProtoT> publicKeyManager;

    public AsymmetricPrimitiveFactory(KeysetManager<KeyProtoT, PublicKeyProtoT> keysetManager, KeyPrimitive<PublicKeyProtoT> publicKeyManager, Class<PrimitiveT> cls) {
        super(keysetManager, cls);
        this.publicKeyManager = publicKeyManager;
    }
}
