/*
 * States the security screen can emit: menu selection, biometric setup results and availability,
 * setup progress, idle and reset. Cases with data implement value equality, hashing and printing
 * over their fields, with the token Strings going through the SecretToken and AuthToken helpers.
 * Data-less cases are INSTANCE objects compared by identity. SetupStep groups the two
 * setup-progress markers so they can be matched together.
 */
package features.security;


import com.torronor.majica.domain.model.AuthToken;
import com.torronor.majica.domain.model.SecretToken;
import com.torronor.majica.features.security.listmethod.SubCategoryItemUI;

import kotlin.jvm.internal.Intrinsics;

public interface SecurityState {

    final class UpdateMenuSelected implements SecurityState {
        public final SubCategoryItemUI menu = null;

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SecurityState.UpdateMenuSelected)) {
                return false;
            }
            SecurityState.UpdateMenuSelected other = (SecurityState.UpdateMenuSelected) o;
            if (!Intrinsics.areEqual(menu, other.menu)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            SubCategoryItemUI value = menu;
            // A null menu hashes to 0, which matches the null-safe comparison in equals.
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public final String toString() {
            return "UpdateMenuSelected(menu=" + menu + ")";
        }
    }

    final class SetupBiometricSuccess implements SecurityState {
        public final String secretToken;
        public final String authToken;

        @Override
        public final String toString() {
            // Each token is printed through its own type's helper, never as the raw String.
            return "SetupBiometricSuccess(secretToken=" + SecretToken.toString_impl(secretToken) + ", authToken=" + AuthToken.toString_impl(authToken) + ")";
        }

        public SetupBiometricSuccess(String secretToken, String authToken) {
            this.secretToken = secretToken;
            this.authToken = authToken;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SecurityState.SetupBiometricSuccess)) {
                return false;
            }
            SecurityState.SetupBiometricSuccess other = (SecurityState.SetupBiometricSuccess) o;
            // The secret token is checked first, and both tokens must match for the states to be
            // equal.
            if (!SecretToken.equals_impl0(secretToken, other.secretToken)) {
                return false;
            }
            if (!AuthToken.equals_impl0(authToken, other.authToken)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hash is 31 times the secret token's hash plus the auth token's hash. Example: hashes
            // 2 and 5 give 2*31+5 = 67.
            int result = SecretToken.hashCode_impl(secretToken) * 31;
            return AuthToken.hashCode_impl(authToken) + result;
        }
    }

    final class BiometricStatus implements SecurityState {
        public final boolean isAvailable;

        @Override
        public final String toString() {
            return "BiometricStatus(isAvailable=" + isAvailable + ")";
        }

        public BiometricStatus(boolean isAvailable) {
            this.isAvailable = isAvailable;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SecurityState.BiometricStatus)) {
                return false;
            }
            SecurityState.BiometricStatus other = (SecurityState.BiometricStatus) o;
            // Two statuses are equal exactly when their availability matches.
            return isAvailable == other.isAvailable;
        }

        @Override
        public final int hashCode() {
            int value = isAvailable ? 1 : 0;
            // Hash is 1 when available and 0 otherwise, so equal statuses always hash alike.
            return value != 0 ? 1 : value;
        }
    }

    /**
     * Setup progress markers. Code can match on SetupStep to handle start and completion together.
     */
    interface SetupStep extends SecurityState {
        final class SetupStarted implements SetupStep {
            public static final SetupStep.SetupStarted INSTANCE = new SetupStep.SetupStarted();
        }

        final class SetupCompleted implements SetupStep {
            public static final SetupStep.SetupCompleted INSTANCE = new SetupStep.SetupCompleted();
        }
    }

    final class Idle implements SecurityState {
        public static final SecurityState.Idle INSTANCE = new SecurityState.Idle();
    }

    /**
     * Like Idle, this is a data-less case. Compare against INSTANCE, since equals is not
     * overridden.
     */
    final class Reset implements SecurityState {
        public static final SecurityState.Reset INSTANCE = new SecurityState.Reset();
    }

}
