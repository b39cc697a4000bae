package com.torronor.majica.datalocal2.utils

import android.content.Context
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES for the values the earlier app version stored encrypted: a SHA-256 key (AES-256) derived
 * from key material taken from the context, CBC with PKCS7 padding and a fixed all-zero IV.
 */
object CryptoUtils {
    /** 16 bytes, the AES block size that CBC requires for its IV. */
    @JvmField
    val IV = ByteArray(16)

    const val CHARSET = "UTF-8"

    /** The application's package name. */
    fun getKeyMaterial(context: Context): String = context.packageName

    /** SHA-256 of the material's UTF-8 bytes: the same material always gives the same key. */
    fun deriveKey(material: String): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(material.toByteArray(Charsets.UTF_8))

    fun createKeySpec(key: ByteArray): SecretKeySpec = SecretKeySpec(key, "AES")

    fun decrypt(key: SecretKeySpec, iv: ByteArray, data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
        return cipher.doFinal(data)
    }
}
