/*
 * Models the outcomes of a biometric check and of the biometric action as closed sets of states,
 * so observers can branch on the concrete type. Stateless states are singletons reached through
 * INSTANCE and compare by identity. Failure and success states wrap one value and base equality,
 * hashing and text on that value alone. Auth tokens are held as plain strings and are compared,
 * hashed and printed through the AuthToken static helpers.
 */
package app.registersms;


import kotlin.jvm.internal.Intrinsics;
import app.util.TextHelpers;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.AuthToken;

/**
 * Current state of the Biometric result
 */
public interface BiometricResult {
    /**
     * States of the check flow: idle, the three progress statuses, a failure, or a success
     * carrying a token.
     */
    public interface CheckBiometricResult extends BiometricResult {
        static final class CheckBiometricIdleState implements CheckBiometricResult {
            public static final CheckBiometricIdleState INSTANCE = new CheckBiometricIdleState();
        }

        /**
         * Groups ready, loading and done so code can treat them as one progress status, apart from
         * the idle, failure and success results.
         */
        public interface CheckBiometricStatus extends CheckBiometricResult {
            static final class CheckBiometricReadyState implements CheckBiometricStatus {
                public static final CheckBiometricReadyState INSTANCE = new CheckBiometricReadyState();
            }

            static final class CheckBiometricLoadingState implements CheckBiometricStatus {
                public static final CheckBiometricLoadingState INSTANCE = new CheckBiometricLoadingState();
            }

            static final class CheckBiometricDoneState implements CheckBiometricStatus {
                public static final CheckBiometricDoneState INSTANCE = new CheckBiometricDoneState();
            }
        }

        /**
         * equals is null-safe through Intrinsics.areEqual, but hashCode dereferences error, so
         * hashing needs a non-null error.
         */
        static final class CheckBiometricFailure implements CheckBiometricResult {
            public final AppError error;

            @Override
            public final boolean equals(Object other) {
                AppError thisError = error;
                return other instanceof CheckBiometricFailure && Intrinsics.areEqual(thisError, ((CheckBiometricFailure) other).error);
            }

            @Override
            public final String toString() {
                return TextHelpers.concatStringError("Failure(error=", error, ")");
            }

            public CheckBiometricFailure(AppError error) {
                this.error = error;
            }

            @Override
            public final int hashCode() {
                return error.hashCode();
            }
        }

        static final class CheckBiometricSuccess implements CheckBiometricResult {
            public final String authToken;

            @Override
            public final String toString() {
                // The token text goes through AuthToken.toString_impl rather than being
                // concatenated directly.
                return "CheckBiometricSuccess(authToken=" + AuthToken.toString_impl(authToken) + ")";
            }

            public CheckBiometricSuccess(final String authToken) {
                this.authToken = authToken;
            }

            @Override
            public final boolean equals(Object other) {
                // The identity shortcut comes first; after it, only the token decides equality.
                if (this == other) return true;

                if (!(other instanceof CheckBiometricSuccess)) return false;

                if (!AuthToken.equals_impl0(authToken, ((CheckBiometricSuccess) other).authToken)) return false;

                return true;
            }

            @Override
            public final int hashCode() {
                return AuthToken.hashCode_impl(authToken);
            }
        }
    }

    /**
     * Outcome of the biometric action itself, kept apart from the check-flow results; its toString
     * produces the same Failure(error=...) text as CheckBiometricFailure.
     */
    static final class BiometricFailure implements BiometricResult {
        public final AppError error;

        @Override
        public final boolean equals(Object other) {
            AppError thisError = error;
            return other instanceof BiometricFailure && Intrinsics.areEqual(thisError, ((BiometricFailure) other).error);
        }

        @Override
        public final String toString() {
            return TextHelpers.concatStringError("Failure(error=", error, ")");
        }

        public BiometricFailure(final AppError error) {
            this.error = error;
        }

        @Override
        public final int hashCode() {
            return error.hashCode();
        }
    }

    /**
     * Carries the auth token produced on success. Two instances are equal when
     * AuthToken.equals_impl0 says their tokens match.
     */
    static final class BiometricSuccess implements BiometricResult {
        public final String authToken;

        @Override
        public final boolean equals(Object other) {
            String thisAuthToken = authToken;
            return other instanceof BiometricSuccess && AuthToken.equals_impl0(thisAuthToken, ((BiometricSuccess) other).authToken);
        }

        @Override
        public final String toString() {
            return "BiometricSuccess(authToken=" + AuthToken.toString_impl(authToken) + ")";
        }

        public BiometricSuccess(final String authToken) {
            this.authToken = authToken;
        }

        @Override
        public final int hashCode() {
            return AuthToken.hashCode_impl(authToken);
        }
    }
}
