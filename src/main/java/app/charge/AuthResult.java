/*
 * One type shared by auth outcomes, biometric results and charge-screen actions, so a single
 * handler can branch on them. Variants without data are singletons reached through INSTANCE.
 * Because those singletons do not override equals, they match only by identity. Data-carrying
 * variants define value equality. ErrorCode is the exception: it keeps identity equality.
 */
package app.charge;

import android.net.Uri;

import app.message2.LaunchingUrlError;
import com.github.michaelbull.result.Result;

import com.torronor.majica.domain.model.AuthToken;
import com.torronor.majica.domain.model.SecretToken;

/**
 * Result of auth
 *
 */
public interface AuthResult {

    /**
     * Uses Object's equals, so code must compare against INSTANCE; a separately constructed Idle
     * would not match.
     */
    final class Idle implements AuthResult {
        public static final Idle INSTANCE = new Idle();
    }

    final class Timeout implements AuthResult {
        public static final Timeout INSTANCE = new Timeout();
    }

    final class Dismissed implements AuthResult {
        public static final Dismissed INSTANCE = new Dismissed();
    }

    final class Cancelled implements AuthResult {
        public static final Cancelled INSTANCE = new Cancelled();
    }

    final class Loading implements AuthResult {
        public static final Loading INSTANCE = new Loading();
    }

    final class Retry implements AuthResult {
        public static final Retry INSTANCE = new Retry();
    }

    final class UriLaunchedResult implements AuthResult {
        public final Uri uri;
        /**
         * Not null-checked; hashCode would throw NullPointerException if it is null.
         */
        public final Result<kotlin.Unit, LaunchingUrlError> result;

        public UriLaunchedResult(Uri uri, Result<kotlin.Unit, LaunchingUrlError> result) {
            // A null uri throws NullPointerException, naming the caller's method through Checks.
            Checks.checkParameterNotNull(uri, "uri");
            this.uri = uri;
            this.result = result;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UriLaunchedResult)) {
                return false;
            }
            UriLaunchedResult launchedResult = (UriLaunchedResult) other;
            if (!Checks.areEqual(uri, launchedResult.uri)) {
                return false;
            }
            if (!Checks.areEqual(this.result, launchedResult.result)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Worked example: a uri hash of 2 and a result hash of 5 give 2 × 31 + 5 = 67.
            int uriHash = uri.hashCode() * 31;
            return this.result.hashCode() + uriHash;
        }

        @Override
        public final String toString() {
            Uri uri = this.uri;
            Result result = this.result;
            return "UriLaunchedResult(uri=" + uri + ", result=" + result + ")";
        }
    }

    /**
     * Does not override equals or hashCode, so two ErrorCode objects with the same code are
     * unequal; compare the code field instead.
     */
    final class ErrorCode implements AuthResult {
        public final int code;

        public ErrorCode(int code) {
            this.code = code;
        }
    }

    final class BiometricStatus implements AuthResult {
        public final boolean isAvailable;

        public BiometricStatus(boolean isAvailable) {
            this.isAvailable = isAvailable;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BiometricStatus)) {
                return false;
            }
            BiometricStatus status = (BiometricStatus) other;
            return this.isAvailable == status.isAvailable;
        }

        @Override
        public final int hashCode() {
            // Maps the flag to 1 for true and 0 for false; the second line turns any nonzero value
            // into 1.
            int available = this.isAvailable ? 1 : 0;
            return available != 0 ? 1 : available;
        }

        @Override
        public final String toString() {
            return ("BiometricStatus(isAvailable=" + this.isAvailable + ")");
        }
    }

    /**
     * Groups the enabled and disabled outcomes, so a handler can match either with one type test.
     */
    interface BiometricOutcome extends AuthResult {

        final class BiometricEnabled implements BiometricOutcome {
            public static final BiometricEnabled INSTANCE = new BiometricEnabled();
        }

        final class BiometricDisabled implements BiometricOutcome {
            public static final BiometricDisabled INSTANCE = new BiometricDisabled();
        }
    }

    final class SetupBiometricSuccess implements AuthResult {
        /**
         * Both tokens may be null; Objects.equals and Objects.hashCode treat null as a plain
         * value.
         */
        public final String secretToken;
        public final String authToken;

        public SetupBiometricSuccess(String secretToken, String authToken) {
            this.secretToken = secretToken;
            this.authToken = authToken;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetupBiometricSuccess)) {
                return false;
            }
            SetupBiometricSuccess success = (SetupBiometricSuccess) other;
            if (!java.util.Objects.equals(this.secretToken, success.secretToken)) {
                return false;
            }
            if (!java.util.Objects.equals(this.authToken, success.authToken)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Each null token hashes as 0, so with both tokens null the result is 0 × 31 + 0 = 0.
            int secretHash = java.util.Objects.hashCode(this.secretToken) * 31;
            return java.util.Objects.hashCode(this.authToken) + secretHash;
        }

        @Override
        public final String toString() {
            // String.valueOf writes a null token as the text null.
            return ("SetupBiometricSuccess(secretToken=" + String.valueOf(this.secretToken) + ", authToken=" + String.valueOf(this.authToken) + ")");
        }
    }

    final class PasswordConfirmationSuccess implements AuthResult {
        /**
         * May be null; a null token hashes as 0 and prints as null.
         */
        public final String authToken;

        public PasswordConfirmationSuccess(String authToken) {
            this.authToken = authToken;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PasswordConfirmationSuccess)) {
                return false;
            }
            PasswordConfirmationSuccess success = (PasswordConfirmationSuccess) other;
            if (!java.util.Objects.equals(this.authToken, success.authToken)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return java.util.Objects.hashCode(this.authToken);
        }

        @Override
        public final String toString() {
            return ("PasswordConfirmationSuccess(authToken=" + String.valueOf(this.authToken) + ")");
        }
    }

    // Actions of the charge screen, dispatched to ChargeViewModel.

    /** Loads the charge information again. */
    final class ReloadChargeInfo implements AuthResult {
        public static final ReloadChargeInfo INSTANCE = new ReloadChargeInfo();
    }

    /** Adds the value of the amount chip at index to the amount to charge. */
    final class PlusAmount implements AuthResult {
        /**
         * Not range-checked here; the receiver decides what an index outside the chip list means.
         */
        public final int index;

        public PlusAmount(int index) {
            this.index = index;
        }

        @Override
        public final boolean equals(Object other) {
            // Equal when both carry the same index, so PlusAmount(2) equals any other
            // PlusAmount(2).
            return this == other || (other instanceof PlusAmount && ((PlusAmount) other).index == this.index);
        }

        @Override
        public final int hashCode() {
            // Same hash as the boxed index, so PlusAmount(3) hashes to 3.
            return Integer.hashCode(this.index);
        }

        @Override
        public final String toString() {
            return "PlusAmount(index=" + this.index + ")";
        }
    }

    /** Sets the amount to charge back to zero. */
    final class ClearAmount implements AuthResult {
        public static final ClearAmount INSTANCE = new ClearAmount();
    }

    /** The charge button: asks for the password or biometric confirmation. */
    final class Submit implements AuthResult {
        public static final Submit INSTANCE = new Submit();
    }

    /** Opens the card registration (or card change) page. */
    final class RegisterOrUpdateCard implements AuthResult {
        public static final RegisterOrUpdateCard INSTANCE = new RegisterOrUpdateCard();
    }

    /** Biometric confirmation succeeded: the charge is made with the stored secret. */
    final class BiometricAuthenticationSuccess implements AuthResult {
        public static final BiometricAuthenticationSuccess INSTANCE = new BiometricAuthenticationSuccess();
    }

    /** The card registration page has finished loading. */
    final class WebViewLoaded implements AuthResult {
        public static final WebViewLoaded INSTANCE = new WebViewLoaded();
    }

    /** Stops showing the loading state without a result. */
    final class CancelLoading implements AuthResult {
        public static final CancelLoading INSTANCE = new CancelLoading();
    }
}
