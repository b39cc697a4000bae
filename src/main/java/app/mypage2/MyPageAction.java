/*
 * Defines the actions the my-page screen can send. Some are singleton cases with no fields, such
 * as Retry, Refresh, Dismiss and Logout. Others carry data: a menu path, a biometric flag or token
 * strings. A DialogAction group holds the dialog confirm and cancel actions. Token fields are
 * plain strings that are formatted, compared and hashed through the static helpers of AuthToken
 * and SecretToken rather than through String methods, so those helpers decide how tokens appear in
 * toString.
 */
package app.mypage2;

import com.torronor.majica.domain.model.AuthToken;
import com.torronor.majica.domain.model.SecretToken;

import kotlin.jvm.internal.Intrinsics;

public interface MyPageAction {

    /**
     * Singleton cases keep the identity equals of Object, so match them by type or against
     * INSTANCE; a Retry built separately would not equal INSTANCE.
     */
    final class Retry implements MyPageAction {
        public static final MyPageAction.Retry INSTANCE = new MyPageAction.Retry();
    }

    final class Refresh implements MyPageAction {
        public static final MyPageAction.Refresh INSTANCE = new MyPageAction.Refresh();
    }

    final class Dismiss implements MyPageAction {
        public static final MyPageAction.Dismiss INSTANCE = new MyPageAction.Dismiss();
    }

    final class SetCurrentMenuSelected implements MyPageAction {
        /**
         * May be null; equals uses areEqual and hashCode maps null to 0, so two null paths compare
         * equal.
         */
        public final String pathOrLink;

        @Override
        public String toString() {
            return "SetCurrentMenuSelected(pathOrLink=" + pathOrLink + ")";
        }

        public SetCurrentMenuSelected(String pathOrLink) {
            this.pathOrLink = pathOrLink;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof MyPageAction.SetCurrentMenuSelected)) return false;
            MyPageAction.SetCurrentMenuSelected that = (MyPageAction.SetCurrentMenuSelected) object;
            if (!Intrinsics.areEqual(pathOrLink, that.pathOrLink)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return pathOrLink == null ? 0 : pathOrLink.hashCode();
        }
    }

    final class PasswordConfirmationSuccess implements MyPageAction {
        public final String authToken;

        @Override
        public String toString() {
            // The token is printed through AuthToken.toString_impl, not joined in raw.
            return "PasswordConfirmationSuccess(authToken=" + AuthToken.toString_impl(authToken) + ")";
        }

        public PasswordConfirmationSuccess(String authToken) {
            this.authToken = authToken;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof MyPageAction.PasswordConfirmationSuccess)) return false;
            MyPageAction.PasswordConfirmationSuccess that = (MyPageAction.PasswordConfirmationSuccess) object;
            if (!AuthToken.equals_impl0(authToken, that.authToken)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return AuthToken.hashCode_impl(authToken);
        }
    }

    final class BiometricStatus implements MyPageAction {
        /**
         * Hashes to 1 for true and 0 for false, so equal flags give equal hashes.
         */
        public final boolean isAvailable;

        @Override
        public String toString() {
            return "BiometricStatus(isAvailable=" + isAvailable + ")";
        }

        public BiometricStatus(boolean isAvailable) {
            this.isAvailable = isAvailable;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof MyPageAction.BiometricStatus)) return false;
            MyPageAction.BiometricStatus that = (MyPageAction.BiometricStatus) object;
            return isAvailable == that.isAvailable;
        }

        @Override
        public int hashCode() {
            return isAvailable ? 1 : 0;
        }
    }

    final class GetCreditCard implements MyPageAction {
        /**
         * Fixed at null and set by no constructor, so every GetCreditCard equals every other and
         * hashes to 0.
         */
        public final String linkApiCreditCard = null;

        @Override
        public String toString() {
            return "GetCreditCard(linkApiCreditCard=" + linkApiCreditCard + ")";
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof MyPageAction.GetCreditCard)) return false;
            MyPageAction.GetCreditCard that = (MyPageAction.GetCreditCard) object;
            if (!Intrinsics.areEqual(linkApiCreditCard, that.linkApiCreditCard)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return linkApiCreditCard == null ? 0 : linkApiCreditCard.hashCode();
        }
    }

    final class Logout implements MyPageAction {
        public static final MyPageAction.Logout INSTANCE = new MyPageAction.Logout();
    }

    /**
     * Groups Confirm and Cancel so that a handler can catch any dialog action with one instanceof
     * DialogAction check before looking at the specific case.
     */
    interface DialogAction extends MyPageAction {
        final class Confirm implements MyPageAction.DialogAction {
            public static final MyPageAction.DialogAction.Confirm INSTANCE = new MyPageAction.DialogAction.Confirm();
        }

        final class Cancel implements MyPageAction.DialogAction {
            public static final MyPageAction.DialogAction.Cancel INSTANCE = new MyPageAction.DialogAction.Cancel();
        }
    }

    final class SetupBiometricSuccess implements MyPageAction {
        public final String secretToken;
        public final String authToken;

        @Override
        public String toString() {
            // Each token goes through the helper of its own type: SecretToken for the first and
            // AuthToken for the second.
            return "SetupBiometricSuccess(secretToken=" + SecretToken.toString_impl(secretToken) + ", authToken=" + AuthToken.toString_impl(authToken) + ")";
        }

        public SetupBiometricSuccess(String secretToken, String authToken) {
            this.secretToken = secretToken;
            this.authToken = authToken;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof MyPageAction.SetupBiometricSuccess)) return false;
            MyPageAction.SetupBiometricSuccess that = (MyPageAction.SetupBiometricSuccess) object;
            if (!SecretToken.equals_impl0(secretToken, that.secretToken)) return false;
            if (!AuthToken.equals_impl0(authToken, that.authToken)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is secret*31 + auth. With a secret hash of 2 and an auth hash of 5 the
            // result is 67; swapping the two tokens gives 5*31+2 = 157, so the order matters.
            int result = SecretToken.hashCode_impl(secretToken) * 31;
            return AuthToken.hashCode_impl(authToken) + result;
        }
    }

    /**
     * Has the same fields and equality as SetupBiometricSuccess but is a separate type, so an
     * instance of one never equals an instance of the other, even with identical tokens.
     */
    final class SetupBiometricSuccessUpdateMemberInfo implements MyPageAction {
        public final String secretToken;
        public final String authToken;

        @Override
        public String toString() {
            return "SetupBiometricSuccessUpdateMemberInfo(secretToken=" + SecretToken.toString_impl(secretToken) + ", authToken=" + AuthToken.toString_impl(authToken) + ")";
        }

        public SetupBiometricSuccessUpdateMemberInfo(String secretToken, String authToken) {
            this.secretToken = secretToken;
            this.authToken = authToken;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof MyPageAction.SetupBiometricSuccessUpdateMemberInfo)) return false;
            MyPageAction.SetupBiometricSuccessUpdateMemberInfo that = (MyPageAction.SetupBiometricSuccessUpdateMemberInfo) object;
            if (!SecretToken.equals_impl0(secretToken, that.secretToken)) return false;
            if (!AuthToken.equals_impl0(authToken, that.authToken)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same secret*31 + auth scheme as SetupBiometricSuccess, so equal token pairs
            // hash the same across both types, while equals still tells them apart.
            int result = SecretToken.hashCode_impl(secretToken) * 31;
            return AuthToken.hashCode_impl(authToken) + result;
        }
    }
}
