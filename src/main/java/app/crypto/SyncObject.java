package app.crypto;

/**
 * The one lock object the secret token crypto holds while it builds the Aead, reads the master key
 * alias and encrypts or decrypts, so those steps never run at the same time.
 */
public final class SyncObject {
}
