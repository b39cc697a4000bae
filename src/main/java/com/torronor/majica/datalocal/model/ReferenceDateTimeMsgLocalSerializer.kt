/*
 * Lets DataStore persist ReferenceDateTimeMsg as plain protobuf bytes: reads parse the stream
 * directly, writes serialize the message into it, and the protobuf default instance is returned
 * when nothing is stored.
 */
package com.torronor.majica.datalocal.model

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

class ReferenceDateTimeMsgLocalSerializer : Serializer<ReferenceDateTimeMsg> {

    override val defaultValue: ReferenceDateTimeMsg
        get() = REFERENCE_DATE_TIME_MSG_NULL

    override suspend fun readFrom(input: InputStream): ReferenceDateTimeMsg {

        try {
            return ReferenceDateTimeMsg.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // A parse failure becomes CorruptionException so that DataStore can apply its
            // corruption handling.
            throw CorruptionException("Cannot read proto.", exception)
        }

    }

    override suspend fun writeTo(
        t: ReferenceDateTimeMsg,
        output: OutputStream
    ) = t.writeTo(output)
}
