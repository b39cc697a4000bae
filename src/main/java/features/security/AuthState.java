/*
 * Set of states for an authentication flow. AuthStep groups the in-flow outcomes (failure,
 * biometric token, pending, cancelled), and AuthSubStep narrows them further to retry, timeout and
 * locked. AuthIdle, SecurityFailure, BiometricSecuritySuccess and AuthCleared sit at the top
 * level. Cases with data compare, hash and print by their field, and data-less cases are shared
 * INSTANCE objects. The token cases store the token as a plain String and route equality, hashing
 * and printing through AuthToken's helpers.
 */
package features.security;


import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.AuthToken;

import kotlin.jvm.internal.Intrinsics;

public interface AuthState {
    interface AuthStep extends AuthState {
        /**
         * Failure inside a step, as distinct from the top-level SecurityFailure. Both print as
         * Failure(error=...), so logs alone don't tell the two apart.
         */
        final class AuthFailure implements AuthStep {
            public final AppError error;

            @Override
            public final boolean equals(Object o) {
                AppError value = error;
                return o instanceof AuthStep.AuthFailure && Intrinsics.areEqual(value, ((AuthStep.AuthFailure) o).error);
            }

            @Override
            public final String toString() {
                return "Failure(error=" + error + ")";
            }

            public AuthFailure(AppError error) {
                this.error = error;
            }

            @Override
            public final int hashCode() {
                return error.hashCode();
            }
        }

        final class CheckBiometricSuccess implements AuthStep {
            public final String authToken;

            @Override
            public final String toString() {
                // Prints the token through AuthToken.toString_impl rather than joining in the raw
                // String.
                return "CheckBiometricSuccess(authToken=" + AuthToken.toString_impl(authToken) + ")";
            }

            public CheckBiometricSuccess(String authToken) {
                this.authToken = authToken;
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof AuthStep.CheckBiometricSuccess)) {
                    return false;
                }
                AuthStep.CheckBiometricSuccess other = (AuthStep.CheckBiometricSuccess) o;
                // Token equality goes through AuthToken.equals_impl0, which keeps it consistent
                // with hashCode_impl below.
                if (!AuthToken.equals_impl0(authToken, other.authToken)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return AuthToken.hashCode_impl(authToken);
            }
        }

        /**
         * Data-less cases don't override equals, so they compare by identity. Use INSTANCE so that
         * comparisons match.
         */
        final class AuthPending implements AuthStep {
            public static final AuthStep.AuthPending INSTANCE = new AuthStep.AuthPending();
        }

        final class AuthCancelled implements AuthStep {
            public static final AuthStep.AuthCancelled INSTANCE = new AuthStep.AuthCancelled();
        }

        /**
         * Every AuthSubStep is also an AuthStep and an AuthState, so code that branches on
         * AuthStep catches these cases too.
         */
        interface AuthSubStep extends AuthStep {
            final class AuthRetry implements AuthSubStep {
                public static final AuthSubStep.AuthRetry INSTANCE = new AuthSubStep.AuthRetry();
            }

            final class AuthTimeout implements AuthSubStep {
                public static final AuthSubStep.AuthTimeout INSTANCE = new AuthSubStep.AuthTimeout();
            }

            final class AuthLocked implements AuthSubStep {
                public static final AuthSubStep.AuthLocked INSTANCE = new AuthSubStep.AuthLocked();
            }
        }
    }

    final class AuthIdle implements AuthState {
        public static final AuthState.AuthIdle INSTANCE = new AuthState.AuthIdle();
    }

    final class SecurityFailure implements AuthState {
        public final AppError error;

        @Override
        public final boolean equals(Object o) {
            AppError value = error;
            // Equal only to another SecurityFailure. An AuthFailure with the same error is a
            // different class and is never equal.
            return o instanceof AuthState.SecurityFailure && Intrinsics.areEqual(value, ((AuthState.SecurityFailure) o).error);
        }

        @Override
        public final String toString() {
            return "Failure(error=" + error + ")";
        }

        public SecurityFailure(AppError error) {
            this.error = error;
        }

        @Override
        public final int hashCode() {
            return error.hashCode();
        }
    }

    /**
     * Top-level counterpart of CheckBiometricSuccess. The two hold a token the same way but are
     * distinct types, so they are never equal to each other.
     */
    final class BiometricSecuritySuccess implements AuthState {
        public final String authToken;

        @Override
        public final boolean equals(Object o) {
            String value = authToken;
            return o instanceof AuthState.BiometricSecuritySuccess
                && AuthToken.equals_impl0(value, ((AuthState.BiometricSecuritySuccess) o).authToken);
        }

        @Override
        public final String toString() {
            return "BiometricSecuritySuccess(authToken=" + AuthToken.toString_impl(authToken) + ")";
        }

        public BiometricSecuritySuccess(String authToken) {
            this.authToken = authToken;
        }

        @Override
        public final int hashCode() {
            return AuthToken.hashCode_impl(authToken);
        }
    }

    final class AuthCleared implements AuthState {
        public static final AuthState.AuthCleared INSTANCE = new AuthState.AuthCleared();
    }
}
