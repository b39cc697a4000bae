/*
 * Reads and writes MessageReferenceLocal as plain, unencrypted protobuf bytes for a DataStore. A
 * malformed file becomes the CorruptionException that DataStore expects.
 */
package com.torronor.majica.datalocal.model

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * The class name is plural, but the type it handles is the singular MessageReferenceLocal.
 */
class MessageReferencesLocalSerializer : Serializer<MessageReferenceLocal> {

    /**
     * Served by DataStore before anything is written, so readers see the "no value" instance.
     */
    override val defaultValue: MessageReferenceLocal
        get() = MESSAGE_REFERENCES_LOCAL_NULL

    override suspend fun readFrom(input: InputStream): MessageReferenceLocal {
        try {
            return MessageReferenceLocal.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    /**
     * Writes with protobuf's own writeTo, with no flush or encryption, in the format readFrom
     * parses back.
     */
    override suspend fun writeTo(
        t: MessageReferenceLocal,
        output: OutputStream
    ) = t.writeTo(output)
}
