/*
 * Describes the states of setting up biometric login: an action that is idle or done, a setup
 * success, whether biometrics are available, and a no-value state. The idle, done and none states
 * are singletons compared by identity. SetupBiometricSuccess and BiometricStatus define equality,
 * hashing and text themselves.
 */
package app.registersms;


import app.util.MiscHelpers;

import com.torronor.majica.domain.model.AuthToken;
import com.torronor.majica.domain.model.SecretToken;

public interface BiometricSetupState {
    public interface BiometricActionState extends BiometricSetupState {
        static final class BiometricActionIdle implements BiometricActionState {
            public static final BiometricActionIdle INSTANCE = new BiometricActionIdle();
        }

        static final class BiometricActionDone implements BiometricActionState {
            public static final BiometricActionDone INSTANCE = new BiometricActionDone();
        }
    }

    // This state carries no token values; null is passed for both tokens.
    static final class SetupBiometricSuccess implements BiometricSetupState {
        /**
         * The hash is computed only from null tokens, so every instance hashes to the same value.
         */
        @Override
        public final int hashCode() {
            return SecretToken.hashCode_impl(null) * 31 + AuthToken.hashCode_impl(null);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;

            if (!(other instanceof SetupBiometricSuccess)) return false;

            if (!SecretToken.equals_impl0(null, null)) return false;

            if (!AuthToken.equals_impl0(null, null)) return false;

            return true;
        }

        @Override
        public final String toString() {
            return "SetupBiometricSuccess(secretToken=" + SecretToken.toString_impl(null) + ", authToken=" + AuthToken.toString_impl(null) + ")";
        }
    }

    /**
     * Holds whether biometrics can be used. Equality and hash follow that flag, with true hashing
     * to 1 and false to 0.
     */
    static final class BiometricStatus implements BiometricSetupState {
        public final boolean isAvailable;

        public BiometricStatus(boolean isAvailable) {
            this.isAvailable = isAvailable;
        }

        @Override
        public final String toString() {
            return MiscHelpers.concatStringBoolean("BiometricStatus(isAvailable=", isAvailable, ")");
        }

        @Override
        public final int hashCode() {
            return isAvailable ? 1 : 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;

            if (!(other instanceof BiometricStatus)) return false;

            if (isAvailable != ((BiometricStatus) other).isAvailable) return false;

            return true;
        }

    }

    static final class BiometricNone implements BiometricSetupState {
        public static final BiometricNone INSTANCE = new BiometricNone();
    }
}
