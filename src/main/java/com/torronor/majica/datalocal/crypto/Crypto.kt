package com.torronor.majica.datalocal.crypto

import result.Result2

interface Crypto {
    /** Exceptions specific to encryption/decryption failures */
    class SecurityException(message: String?, cause: Throwable) : Exception(message, cause)

    /** Encrypts the provided byte array and maps failures to Result error */
    suspend fun encrypt(bytes: ByteArray): Result2<ByteArray, SecurityException>

    /** Decrypts the provided byte array and maps failures to Result error */
    suspend fun decrypt(bytes: ByteArray): Result2<ByteArray, SecurityException>
}
