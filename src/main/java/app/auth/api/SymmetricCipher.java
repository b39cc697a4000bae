/*
 * Encrypts and decrypts byte arrays together with associated data, reporting failures as
 * GeneralSecurityException.
 */
package app.auth.api;

import java.security.GeneralSecurityException;

public interface SymmetricCipher {
    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
