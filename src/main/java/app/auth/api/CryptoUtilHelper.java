/*
 * Combines three roles: a factory for JCA engine objects chosen by algorithmId, a failure listener
 * that logs through the shared PendingRequests logger, and a UTF-8 well-formedness check over a
 * byte range. Only the factory reads algorithmId.
 */
package app.auth.api;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.KeyAgreement;

import gc.AppLogger;
import kd.FailureListener;

public final class CryptoUtilHelper implements AlgorithmFactory, FailureListener {

    /**
     * 1 selects KeyAgreement, 2 selects KeyPairGenerator, and any other value, including the 0 and
     * 6 set by the constructors, selects MessageDigest.
     */
    public final int algorithmId;

    @Override
    public final Object createInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        switch (algorithmId) {
            case 1 -> {
                return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
            }
            case 2 -> {
                return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
            }
            default -> {
                return provider == null ? java.security.MessageDigest.getInstance(algorithm) : java.security.MessageDigest.getInstance(algorithm, provider);
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        AppLogger logger;
        logger = PendingRequests.logger;
        String valueOf = String.valueOf(e.getMessage());
        // A null message becomes the text "null" through String.valueOf, so only an empty message
        // logs the bare prefix.
        logger.log(valueOf.length() != 0 ? "SmsRetrieverClient failed to start: ".concat(valueOf) : new String("SmsRetrieverClient failed to start: "));
    }

    /**
     * Returns whether bytes[index, limit) is well-formed UTF-8, working on signed bytes where
     * continuation bytes are -128..-65 (0x80..0xBF).
     */
    public final boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // Skip the leading ASCII run
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        while (index < limit) {
            int next = index + 1;
            int lead = bytes[index];
            if (lead < 0) {
                if (lead < -32) {
                    // Two-byte sequence
                    if (next >= limit) {
                        return false;
                    }
                    // Leads below -62 (0xC2) are stray continuation bytes or the overlong
                    // 0xC0/0xC1 forms, and they are rejected.
                    if (lead >= -62) {
                        index = next + 1;
                        if (bytes[next] <= -65) {
                            continue;
                        }
                    }
                    return false;
                } else if (lead < -16) {
                    // Three-byte sequence
                    if (next >= limit - 1) {
                        // Fewer than two bytes remain after the lead, so the result rests on c.a
                        // returning zero for the tail.
                        return com.google.android.gms.internal.firebase_auth_api.c.a(bytes, next, limit) == 0;
                    }
                    int third = next + 1;
                    byte second = bytes[next];
                    // Rejects 0xE0 followed by a second byte below 0xA0 (overlong) and 0xED
                    // followed by 0xA0 or above (UTF-16 surrogates).
                    if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                        index = third + 1;
                        if (bytes[third] <= -65) {
                            continue;
                        }
                    }
                    return false;
                } else {
                    // Four-byte sequence
                    if (next >= limit - 2) {
                        return com.google.android.gms.internal.firebase_auth_api.c.a(bytes, next, limit) == 0;
                    }
                    int third = next + 1;
                    int second = bytes[next];
                    // The shifted sum stays in 0..2^30 only for leads 0xF0..0xF4 with an allowed
                    // second byte: for 0xF0 (-16) the shift adds 0, so second 0x8F (-113) gives -1
                    // and fails while 0x90 gives 0; 0xF4 adds 0x40000000, so only second bytes
                    // below 0x90 pass.
                    if (second <= -65 && (((second + 112) + (lead << 28)) >> 30) == 0) {
                        int fourth = third + 1;
                        if (bytes[third] <= -65) {
                            next = fourth + 1;
                            if (bytes[fourth] <= -65) {
                                index = next;
                                continue;
                            }
                        }
                    }
                    return false;
                }
            }
            index = next;
        }
        return true;
    }

    public CryptoUtilHelper() {
        algorithmId = 0;
    }

    public CryptoUtilHelper(int algorithmId) {
        this.algorithmId = algorithmId;
    }

    public CryptoUtilHelper(PendingRequests pendingRequests) {
        algorithmId = 6;
    }
}
