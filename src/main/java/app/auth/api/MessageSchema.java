/*
 * Declares the operations a schema supplies for one message type: equality and hashing,
 * initialization checks, merging, parsing from a stream or a byte range, freezing, sizing and
 * writing. Each works on a message passed in, and newInstance creates a new one.
 */
package app.auth.api;

import java.io.IOException;

public interface MessageSchema<T> {
    boolean equalsMessage(T message, T other);

    int computeHashCode(T message);

    boolean isInitialized(T message);

    void mergeFrom(T message, T other);

    void mergeFromStream(T message, com.google.android.gms.internal.firebase_auth_api.x0_2 input,
            ExtensionRegistry extensionRegistry) throws IOException;

    T newInstance();

    void makeImmutable(T message);

    void parseFrom(T message, byte[] bytes, int start, int end, DecodeState state) throws IOException;

    int getSerializedSize(T message);

    void writeTo(T message, MessageWriter writer) throws IOException;
}
