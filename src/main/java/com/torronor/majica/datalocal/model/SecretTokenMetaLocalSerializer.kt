/*
 * Stores SecretTokenMetaLocal for DataStore without encryption, unlike SecretTokenLocal. Reads
 * parse protobuf bytes straight from the stream, writes serialize the message back into it, and
 * the default instance is used when no data exists.
 */
package com.torronor.majica.datalocal.model

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

class SecretTokenMetaLocalSerializer : Serializer<SecretTokenMetaLocal> {

    override val defaultValue: SecretTokenMetaLocal
        get() = SECRET_TOKEN_META_LOCAL_NULL

    override suspend fun readFrom(input: InputStream): SecretTokenMetaLocal {

        try {
            return SecretTokenMetaLocal.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Tells DataStore that the stored bytes cannot be read.
            throw CorruptionException("Cannot read proto.", exception)
        }

    }

    override suspend fun writeTo(
        t: SecretTokenMetaLocal,
        output: OutputStream
    ) = t.writeTo(output)
}
