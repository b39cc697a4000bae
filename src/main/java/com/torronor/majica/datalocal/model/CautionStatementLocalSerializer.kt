/*
 * Reads and writes CautionStatementLocal as plain, unencrypted protobuf bytes for a DataStore. A
 * malformed file becomes the CorruptionException that DataStore expects.
 */
package com.torronor.majica.datalocal.model

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

class CautionStatementLocalSerializer : Serializer<CautionStatementLocal> {

    /**
     * Served by DataStore before anything is written, so readers see the "no value" instance.
     */
    override val defaultValue: CautionStatementLocal
        get() = CAUTION_STATEMENT_LOCAL_NULL

    override suspend fun readFrom(input: InputStream): CautionStatementLocal {
        try {
            // parseFrom reads the stream directly. An empty file parses to the default instance,
            // which equals the no-value sentinel.
            return CautionStatementLocal.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: CautionStatementLocal,
        output: OutputStream
    ) = t.writeTo(output)
}
