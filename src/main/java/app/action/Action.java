/*
 * Defines a family of action messages that all implement one marker interface with no methods.
 * Actions without data are singletons reached through INSTANCE. They keep Object's identity
 * equality, so only that instance equals itself. Actions with data hold public final fields and
 * override equals, hashCode and toString field by field, so two actions built from equal values
 * compare equal. Popup show and dismiss events sit under a nested sub-interface, so each is both a
 * PopupEvent and an Action.
 */
package app.action;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.domain.model.AuthToken;

import java.util.Objects;

/**
 * Has no methods, so an Action carries meaning only through its concrete class and its fields.
 */
public interface Action {

    final class HandleLogout implements Action {
        /**
         * The implicit constructor stays public, so new HandleLogout() would give a separate
         * object that is not equal to INSTANCE; equality here is identity.
         */
        public static final HandleLogout INSTANCE = new HandleLogout();

    }

    /** The points page, asked for by a move-page link. */
    final class ShowPoint implements Action {
        /**
         * Same singleton rule as the other data-free actions: with no equals override, only
         * INSTANCE matches INSTANCE.
         */
        public static final ShowPoint INSTANCE = new ShowPoint();
    }

    /** The member code, asked for by a move-page link. */
    final class ShowMemberCode implements Action {
        public static final ShowMemberCode INSTANCE = new ShowMemberCode();
    }

    final class HandleResume implements Action {
        public static final HandleResume INSTANCE = new HandleResume();

    }

    final class HandleMessageGet implements Action {
        /**
         * Two instances are equal exactly when their ids match.
         */
        public final int messageId;

        public HandleMessageGet(final int messageId) {
            this.messageId = messageId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The instanceof test is also false for null, so equals(null) returns false instead of
            // throwing.
            if (!(o instanceof HandleMessageGet)) return false;
            HandleMessageGet that = (HandleMessageGet) o;
            return messageId == that.messageId;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the value unchanged, so messageId 42 hashes to 42.
            return Integer.hashCode(messageId);
        }

        @Override
        public String toString() {
            return "HandleMessageGet(" + "messageId=" + messageId + ")";
        }

    }

    final class HandleNotificationData implements Action {
        /**
         * May be null: equals compares through Intrinsics.areEqual, which treats two nulls as
         * equal, and hashCode uses Objects.hashCode, which gives 0 for null.
         */
        public final String data;

        public HandleNotificationData(String data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "HandleNotificationData(data=" + data + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof HandleNotificationData)) return false;
            HandleNotificationData that = (HandleNotificationData) o;
            return Intrinsics.areEqual(data, that.data);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(data);
        }

    }

    final class HandleExternalConnect implements Action {
        /**
         * The field names end in Data, while toString labels them label, rd and title, matching
         * the constructor parameters.
         */
        public final String labelData;
        public final String rdData;
        public final String titleData;

        public HandleExternalConnect(String label, String rd, String title) {
            this.labelData = label;
            this.rdData = rd;
            this.titleData = title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof HandleExternalConnect)) return false;
            HandleExternalConnect that = (HandleExternalConnect) o;
            return Intrinsics.areEqual(labelData, that.labelData) && Intrinsics.areEqual(rdData, that.rdData) && Intrinsics.areEqual(titleData, that.titleData);
        }

        @Override
        public int hashCode() {
            // Combines the three hashes with multiplier 31 in field order; with hashes 1, 2 and 3
            // the result is (1 * 31 + 2) * 31 + 3 = 1026, and a null field contributes 0.
            return (Objects.hashCode(labelData) * 31 + Objects.hashCode(rdData)) * 31 + Objects.hashCode(titleData);
        }

        @Override
        public String toString() {
            return "HandleExternalConnect(" +
                    "label=" + labelData + ", " +
                    "rd=" + rdData + ", " +
                    "title=" + titleData + ")";
        }

    }

    final class HandleReset implements Action {
        public static final Action.HandleReset INSTANCE = new Action.HandleReset();
    }

    final class HandleDismiss implements Action {
        public static final Action.HandleDismiss INSTANCE = new Action.HandleDismiss();

    }

    /**
     * Groups the two popup events; each is also an Action, so it is accepted anywhere an Action
     * is.
     */
    interface PopupEvent extends Action {
        final class PopupShown implements PopupEvent {
            public static final PopupEvent.PopupShown INSTANCE = new PopupEvent.PopupShown();

        }

        final class PopupDismissed implements PopupEvent {
            public static final PopupEvent.PopupDismissed INSTANCE = new PopupEvent.PopupDismissed();
        }
    }

    final class MdcInformation implements Action {
        public final String label;
        public final String pCode;

        public MdcInformation(String label, String pCode) {
            this.label = label;
            this.pCode = pCode;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MdcInformation)) return false;
            MdcInformation that = (MdcInformation) o;
            return Intrinsics.areEqual(label, that.label) && Intrinsics.areEqual(pCode, that.pCode);
        }

        @Override
        public int hashCode() {
            // With a label hash of 5 and a pCode hash of 7 the result is 5 * 31 + 7 = 162; a null
            // field counts as 0.
            return Objects.hashCode(label) * 31 + Objects.hashCode(pCode);
        }


        @Override
        public String toString() {
            return "MdcInformation(" +
                    "label=" + label + ", " +
                    "pCode=" + pCode + ")";
        }

    }

    /**
     * Has no fields, yet equals and hashCode are overridden, so unlike the INSTANCE singletons any
     * two separately created instances are equal and interchangeable.
     */
    final class ValidateEGiftWithCardNo implements Action {

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ValidateEGiftWithCardNo)) return false;
            // The card number is always null, so all instances compare equal.
            return true;
        }

        @Override
        public String toString() {
            return "ValidateEGiftWithCardNo(cardNo=null)";
        }

        @Override
        public int hashCode() {
            // The card number is always null, so every instance hashes to 0.
            return 0;
        }

    }

    final class ValidateShowPopupCouponExpire implements Action {
        /**
         * Kept as a String. hashCode calls onceInHours.hashCode() directly, so hashing needs it
         * non-null, while the other three fields may be null and hash as 0.
         */
        public final String onceInHours;
        public final String title;
        public final String message;
        public final String buttonText;

        public ValidateShowPopupCouponExpire(String onceInHours, String title, String message, String buttonText) {
            this.onceInHours = onceInHours;
            this.title = title;
            this.message = message;
            this.buttonText = buttonText;
        }


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ValidateShowPopupCouponExpire)) return false;
            ValidateShowPopupCouponExpire that = (ValidateShowPopupCouponExpire) o;
            return Intrinsics.areEqual(onceInHours, that.onceInHours) && Intrinsics.areEqual(title, that.title) && Intrinsics.areEqual(message, that.message) && Intrinsics.areEqual(buttonText, that.buttonText);
        }

        @Override
        public int hashCode() {
            return ((onceInHours.hashCode() * 31 + Objects.hashCode(title)) * 31 + Objects.hashCode(message)) * 31
                    + Objects.hashCode(buttonText);
        }

        @Override
        public String toString() {
            return "ValidateShowPopupCouponExpire(" +
                    "onceInHours=" + onceInHours + ", " +
                    "title=" + title + ", " +
                    "message=" + message + ", " +
                    "buttonText=" + buttonText + ")";
        }

    }

    /**
     * Holds the same three fields as CheckOnBiometricAction, but equals checks the class with
     * instanceof, so a ValidateBiometric never equals a CheckOnBiometricAction holding the same
     * values.
     */
    final class ValidateBiometric implements Action {
        public final String label;
        public final String pCode;
        public final String title;

        public ValidateBiometric(String label, String pCode, String title) {
            this.label = label;
            this.pCode = pCode;
            this.title = title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ValidateBiometric)) return false;
            ValidateBiometric that = (ValidateBiometric) o;
            return Intrinsics.areEqual(label, that.label) && Intrinsics.areEqual(pCode, that.pCode) && Intrinsics.areEqual(title, that.title);
        }


        @Override
        public String toString() {
            return "ValidateBiometric(" +
                    "label=" + label + ", " +
                    "pCode=" + pCode + ", " +
                    "title=" + title + ")";
        }

        @Override
        public int hashCode() {
            return (Objects.hashCode(label) * 31 + Objects.hashCode(pCode)) * 31 + Objects.hashCode(title);
        }

    }

    final class CheckOnBiometricAction implements Action {
        public final String label;
        public final String pCode;
        public final String title;

        public CheckOnBiometricAction(String label, String pCode, String title) {
            this.label = label;
            this.pCode = pCode;
            this.title = title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CheckOnBiometricAction)) return false;
            CheckOnBiometricAction that = (CheckOnBiometricAction) o;
            return Intrinsics.areEqual(label, that.label) && Intrinsics.areEqual(pCode, that.pCode) && Intrinsics.areEqual(title, that.title);
        }


        @Override
        public String toString() {
            return "CheckOnBiometricAction(" +
                    "label=" + label + ", " +
                    "pCode=" + pCode + ", " +
                    "title=" + title + ")";
        }

        @Override
        public int hashCode() {
            return (Objects.hashCode(label) * 31 + Objects.hashCode(pCode)) * 31 + Objects.hashCode(title);
        }

    }

    final class BiometricStatus implements Action {
        public final boolean isAvailable;

        public BiometricStatus(boolean isAvailable) {
            this.isAvailable = isAvailable;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof BiometricStatus)) return false;
            BiometricStatus that = (BiometricStatus) o;
            return isAvailable == that.isAvailable;
        }


        @Override
        public String toString() {
            return "BiometricStatus(" + "isAvailable=" + isAvailable + ")";
        }

        @Override
        public int hashCode() {
            // Hashes true as 1 and false as 0, which keeps equal instances on equal hashes.
            return isAvailable ? 1 : 0;
        }

    }

    final class BiometricPasswordConfirmationSuccess implements Action {
        /**
         * Stored as a plain String; equals and hashCode call methods on it directly, so it must be
         * non-null for either to work.
         */
        public final String authToken;

        public BiometricPasswordConfirmationSuccess(String authToken) {
            this.authToken = authToken;
        }


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof BiometricPasswordConfirmationSuccess))
                return false;
            BiometricPasswordConfirmationSuccess that = (BiometricPasswordConfirmationSuccess) o;
            return this.authToken.equals(that.authToken);
        }


        @Override
        public String toString() {
            // Wraps the token in an AuthToken label, so the token abc prints as
            // BiometricPasswordConfirmationSuccess(authToken=AuthToken(authToken=abc)).
            return "BiometricPasswordConfirmationSuccess(" +
                    "authToken=" + "AuthToken(authToken=" + this.authToken + ")" + ")";
        }

        @Override
        public int hashCode() {
            return this.authToken.hashCode();
        }

    }
}
