/*
 * Turns the HashIdLocal proto into encrypted bytes for DataStore and back. writeTo encrypts the
 * serialized message, and readFrom reads the whole file, decrypts it and parses it, so both
 * directions need the same Crypto.
 */
package com.torronor.majica.datalocal.model

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.torronor.majica.datalocal.crypto.Crypto
import com.google.protobuf.InvalidProtocolBufferException
import com.github.michaelbull.result.getOrThrow
import java.io.InputStream
import java.io.OutputStream

/**
 * Stores the message encrypted with [crypto]; an unreadable or undecryptable file is reported to
 * DataStore as a CorruptionException.
 */
class HashIdLocalSerializer(private val crypto: Crypto) : Serializer<HashIdLocal> {

    /**
     * DataStore serves this while no file exists yet, so nothing is decrypted before the first
     * write.
     */
    override val defaultValue: HashIdLocal
        get() = HASH_ID_LOCAL_NULL

    override suspend fun readFrom(input: InputStream): HashIdLocal {
        try {
            // The whole file is read into memory before decryption. Exceptions other than the two
            // caught below propagate unchanged.
            return HashIdLocal.parseFrom(crypto.decrypt(input.readBytes()).getOrThrow())
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        } catch (securityException: Crypto.SecurityException) {
            throw CorruptionException("Cannot decrypt data.", securityException)
        }
    }

    override suspend fun writeTo(t: HashIdLocal, output: OutputStream) {
        output.write(crypto.encrypt(t.toByteArray()).getOrThrow())
        // Flushing pushes the encrypted bytes out before DataStore finishes the write.
        output.flush()
    }
}
