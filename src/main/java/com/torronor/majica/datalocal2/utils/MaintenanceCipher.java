/*
 * Decrypts Base64 text with AES in CBC mode and loads the raw majica_maintain resource as text.
 * decrypt builds a numeric password, turns it into a key with deriveKey, decodes the input, and
 * passes the key, the shared zeroIv and the bytes to decryptAes before making a UTF-8 string. The
 * instance, charset and zeroIv fields are set once in the static initializer and only read after
 * that.
 */
package com.torronor.majica.datalocal2.utils;

import android.content.Context;
import android.util.Base64;

import com.torronor.majica.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.sequences.SequencesKt__SequencesKt;
import kotlin.sequences.SequencesKt___SequencesKt;
import kotlin.text.StringsKt;

public final class MaintenanceCipher {
    /**
     * The single shared instance, created in the static block; the class keeps no per-instance
     * state.
     */
    public static final MaintenanceCipher instance;
    public static final Charset charset;
    public static final byte[] zeroIv;

    /**
     * Checked exceptions from key derivation or the cipher, such as a padding failure, leave
     * through sneakyThrow without wrapping, even though no throws clause is declared.
     */
    public final String decrypt(String cipherText) {
        try {
            // Empty or whitespace-only input returns an empty string before any key or cipher
            // work.
            if (StringsKt.isBlank(cipherText)) {
                return "";
            }
            String plainText = "";
            if (!Objects.equals(cipherText, plainText)) {
                try {
                    // Derive the key, given password:
                    int password = ((Number) SequencesKt___SequencesKt.m0(SequencesKt___SequencesKt.n0(
                            SequencesKt__SequencesKt.g0(Integer.valueOf(2), AESCrypt$findNthPrimeNumber$1.v),
                            AESCrypt$findNthPrimeNumber$2.v), 2021)).intValue();
                    // The password is the decimal string of that integer, and it is recomputed on
                    // every call.
                    String passwordStr = String.valueOf(password);
                    SecretKeySpec key = deriveKey(passwordStr);

                    // Decode the Base64 encoded ciphertext
                    byte[] byteT = Base64.decode(cipherText, Base64.NO_WRAP);

                    // Decrypt the bytes, given derived key and initialization vector:
                    byte[] decryptedText = decryptAes(key, zeroIv, byteT);

                    // Return the text that was encrypted:
                    return new String(decryptedText, charset);
                } catch (UnsupportedEncodingException e) {
                    // Encoding failures become a GeneralSecurityException, so they match the other
                    // crypto errors.
                    throw new GeneralSecurityException(e);
                }
            }
            return plainText;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final byte[] decryptAes(SecretKeySpec key, byte[] iv, byte[] text) throws GeneralSecurityException {
        // The decoded input must be a whole number of 16-byte blocks, and doFinal strips the PKCS7
        // padding.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        // 2 is Cipher.DECRYPT_MODE; CBC needs a 16-byte IV here.
        cipher.init(2, key, new IvParameterSpec(iv));
        byte[] decryptedText = cipher.doFinal(text);
        return decryptedText;
    }

    /**
     * Hashing the UTF-8 password with SHA-256 gives 32 bytes, so the result is an AES-256 key.
     */
    public final SecretKeySpec deriveKey(String password) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = password.getBytes(Charset.forName("UTF-8"));
        digest.update(bytes, 0, bytes.length);
        byte[] key = digest.digest();
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        return secretKeySpec;
    }

    public final String readMaintenanceFile(Context context) {
        // The resource is decoded as UTF-8 and wrapped in a BufferedReader; the text returned is
        // whatever the helper call yields from that reader.
        InputStream fis = context.getResources().openRawResource(R.raw.majica_maintain);
        InputStreamReader isr = new InputStreamReader(fis, kotlin.text.Charsets.UTF_8);

        // Buffer the InputStreamReader with a BufferedReader
        BufferedReader br = new BufferedReader(isr);
        String inputText;
        try {
            inputText = k5.d_2.n(br);
        } catch (Throwable e) {
            // Close the reader while keeping the original failure
            nc.b_2.i(br, e);
            // The original failure is rethrown after the reader has been handed off, so callers
            // see the real cause.
            throw e;
        }
        nc.b_2.i(br, null);
        return inputText;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so any Throwable is thrown as is; the declared
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    static {
        MaintenanceCipher maintenanceChiper = new MaintenanceCipher();
        instance = maintenanceChiper;
        Charset forName = Charset.forName("UTF-8");
        charset = forName;
        // 16 bytes, one AES block, which is the IV length CBC requires.
        zeroIv = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }
}
