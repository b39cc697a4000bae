/*
 * Persists SecretTokenLocal for DataStore in encrypted form. Writes serialize the message and
 * store the output of crypto.encrypt, while reads decrypt the stored bytes and then parse them.
 * The same Crypto must be able to decrypt what it encrypted. Decryption and parse failures both
 * become CorruptionException.
 */
package com.torronor.majica.datalocal.model

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import timber.log.Timber
import com.torronor.majica.datalocal.crypto.Crypto
import com.google.protobuf.InvalidProtocolBufferException
import com.github.michaelbull.result.getOrThrow
import java.io.InputStream
import java.io.OutputStream

class SecretTokenLocalSerializer(private val crypto: Crypto) :
    Serializer<SecretTokenLocal> {

    override val defaultValue: SecretTokenLocal
        get() = SECRET_TOKEN_LOCAL_NULL

    override suspend fun readFrom(input: InputStream): SecretTokenLocal {

        val logger = Timber
        logger.tag("[DEBUG_SECRET]")
        logger.d("readFrom input=$input")

        try {

            // decrypt takes a whole byte array, so the stream is drained first.
            val bytes = input.readBytes()
            return SecretTokenLocal.parseFrom(crypto.decrypt(
                bytes).getOrThrow())

        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        } catch (securityException: Crypto.SecurityException) {
            throw CorruptionException("Cannot decrypt data.", securityException)
        }

    }

    override suspend fun writeTo(t: SecretTokenLocal, output: OutputStream) {

        val logger = Timber
        logger.tag("[DEBUG_SECRET]")
        // The token itself is not logged.
        logger.d("writeTo output=$output")

        val bytes = t.toByteArray()
        // getOrThrow throws when encryption fails, so nothing is written in that case.
        output.write(crypto.encrypt(bytes).getOrThrow())
        output.flush()
    }
}
