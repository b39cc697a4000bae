/*
 * Reads and writes OfflineHomeInfoLocal as plain, unencrypted protobuf bytes for a DataStore. A
 * malformed file becomes the CorruptionException that DataStore expects.
 */
package com.torronor.majica.datalocal.model

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

class OfflineHomeInfoLocalSerializer : Serializer<OfflineHomeInfoLocal> {

    /**
     * Served by DataStore before anything is written, so readers see the "no value" instance.
     */
    override val defaultValue: OfflineHomeInfoLocal
        get() = OFFLINE_HOME_INFO_LOCAL_NULL

    override suspend fun readFrom(input: InputStream): OfflineHomeInfoLocal {
        try {
            return OfflineHomeInfoLocal.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    /**
     * Writes the message bytes straight to the stream with no encryption, in the same format
     * readFrom parses back.
     */
    override suspend fun writeTo(
        t: OfflineHomeInfoLocal,
        output: OutputStream
    ) = t.writeTo(output)
}
