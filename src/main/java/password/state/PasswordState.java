/*
 * Models the results the account-password screen can reach: a failure, a success after password
 * entry, a success after biometric setup, and a request to show the biometric prompt. Token fields
 * are stored as plain Strings. Their equality, hashing and printing go through static helpers on
 * AuthToken and SecretToken instead of String methods. Each class builds its hash by folding the
 * fields in declaration order with a multiplier of 31.
 */
package password.state;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.AuthToken;
import com.torronor.majica.domain.model.SecretToken;
import com.torronor.majica.domain2.model.MdcAuth;

import kotlin.jvm.internal.Intrinsics;

public interface PasswordState {

    public static final class Failure implements PasswordState {
        /**
         * equals accepts null through Intrinsics.areEqual. hashCode calls error.hashCode()
         * directly, so it needs a non-null error.
         */
        public final AppError error;

        public Failure(AppError appError) {
            this.error = appError;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Failure) && Intrinsics.areEqual(this.error, ((Failure) obj).error);
            }
            return true;
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public String toString() {
            return "Failure(error=" + this.error + ")";
        }
    }

    public static final class MdcAccountPasswordSuccess implements PasswordState {
        public final String authToken;
        public final MdcAuth mdcAuth;
        public final String title;

        public MdcAccountPasswordSuccess(String str, MdcAuth mdcAuth, String str2) {
            this.authToken = str;
            this.mdcAuth = mdcAuth;
            this.title = str2;
        }

        public boolean equals(Object other) {
            if (this != other) {
                // Compares the type and token first, so a mismatch there returns before mdcAuth or
                // title are read.
                if (!(other instanceof MdcAccountPasswordSuccess) || !AuthToken.equals_impl0(this.authToken, ((MdcAccountPasswordSuccess) other).authToken)) {
                    return false;
                }
                MdcAccountPasswordSuccess mdcAccountPasswordSuccess = (MdcAccountPasswordSuccess) other;
                if (!Intrinsics.areEqual(this.mdcAuth, mdcAccountPasswordSuccess.mdcAuth) || !Intrinsics.areEqual(this.title, mdcAccountPasswordSuccess.title)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            // mdcAuth is dereferenced here, so it must be non-null for hashing. title may be null
            // and then adds 0.
            int hashCode = this.mdcAuth.hashCode();
            // The hash is ((authHash * 31) + mdcHash) * 31 + titleHash. For example, authHash 2,
            // mdcHash 5 and a null title give (62 + 5) * 31 = 2077.
            int authTokenHash = ((AuthToken.hashCode_impl(this.authToken) * 31) + hashCode) * 31;
            String str = this.title;
            return authTokenHash + (str == null ? 0 : str.hashCode());
        }

        public String toString() {
            // The token is printed through AuthToken.toString_impl, not appended as a raw String.
            StringBuilder builder = new StringBuilder("MdcAccountPasswordSuccess(authToken=").append(AuthToken.toString_impl(this.authToken)).append(", mdcAuth=");
            builder.append(this.mdcAuth);
            builder.append(", title=");
            builder.append(this.title);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class SetupBiometricSuccess implements PasswordState {
        public final String secretToken;
        public final String authToken;
        public final MdcAuth mdcAuth;
        public final String title;

        public SetupBiometricSuccess(String str, String str2, MdcAuth mdcAuth, String str3) {
            this.secretToken = str;
            this.authToken = str2;
            this.mdcAuth = mdcAuth;
            this.title = str3;
        }

        public boolean equals(Object other) {
            if (this != other) {
                // The secret token is compared first, then the auth token, then mdcAuth and title.
                // Any mismatch returns false.
                if (!(other instanceof SetupBiometricSuccess) || !SecretToken.equals_impl0(this.secretToken, ((SetupBiometricSuccess) other).secretToken) || !AuthToken.equals_impl0(this.authToken, ((SetupBiometricSuccess) other).authToken)) {
                    return false;
                }
                SetupBiometricSuccess setupBiometricSuccess = (SetupBiometricSuccess) other;
                if (!Intrinsics.areEqual(this.mdcAuth, setupBiometricSuccess.mdcAuth) || !Intrinsics.areEqual(this.title, setupBiometricSuccess.title)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            // The hash is ((secretHash * 31 + authHash) * 31 + mdcHash) * 31 + titleHash, with 0
            // for a null mdcAuth or title. For example, secret 1, auth 2 and both nulls give (31 +
            // 2) * 31 = 1023, then 1023 * 31 = 31713.
            int secretTokenHash = SecretToken.hashCode_impl(this.secretToken) * 31;
            int authTokenHash = (AuthToken.hashCode_impl(this.authToken) + secretTokenHash) * 31;
            MdcAuth mdcAuth = this.mdcAuth;
            int mdcAuthHash = (authTokenHash + (mdcAuth == null ? 0 : mdcAuth.hashCode())) * 31;
            String str2 = this.title;
            return mdcAuthHash + (str2 != null ? str2.hashCode() : 0);
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("SetupBiometricSuccess(secretToken=").append(SecretToken.toString_impl(this.secretToken)).append(", authToken=").append(AuthToken.toString_impl(this.authToken)).append(", mdcAuth=");
            builder.append(this.mdcAuth);
            // The label reads "mdcTitle" although the field is title.
            builder.append(", mdcTitle=");
            builder.append(this.title);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class ShowBiometric implements PasswordState {
        /**
         * Equality and hash use only this token, through the AuthToken helpers.
         */
        public final String authToken;

        public ShowBiometric(String str) {
            this.authToken = str;
        }

        public boolean equals(Object other) {
            if (this != other) {
                return (other instanceof ShowBiometric) && AuthToken.equals_impl0(this.authToken, ((ShowBiometric) other).authToken);
            }
            return true;
        }

        public int hashCode() {
            return AuthToken.hashCode_impl(this.authToken);
        }

        public String toString() {
            return "ShowBiometric(authToken=" + AuthToken.toString_impl(this.authToken) + ")";
        }
    }
}
