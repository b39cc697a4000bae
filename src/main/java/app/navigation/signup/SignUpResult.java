/*
 * Models the outcomes of a sign-up attempt as one interface with three kinds of case. Validation
 * results for the phone, password and password-confirmation fields each hold a Function0 that
 * yields the set of field errors when invoked. Success holds the SMS auth data with the phone and
 * password that produced it, and Failure holds an AppError. Callers tell the cases apart by type,
 * and each case defines equality and hashing over its own fields only.
 */
package app.navigation.signup;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.SMSAuth;
import com.torronor.majica.features.auth.signup.SignUpUiState;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import app.util.TextHelpers;
import kotlin.jvm.functions.Function0;

public interface SignUpResult {

    public interface ValidationResult extends SignUpResult {

        public static final class PhoneValidation implements ValidationResult {
            /**
             * The error set is not stored; it comes from invoking this function.
             */
            public final Function0<Set<SignUpUiState.SignUpValidationError>> validationErrors;

            /**
             * The raw Function0 parameter means the element type is not checked on construction.
             */
            public PhoneValidation(Function0 validationErrors) {
                this.validationErrors = validationErrors;
            }

            @Override
            public final boolean equals(Object obj) {
                if (!(obj instanceof PhoneValidation)) {
                    return false;
                }
                // Compares the Function0 objects, not the sets they return, so two results whose
                // functions yield equal sets are equal only if the functions themselves are equal.
                return Intrinsics.areEqual(this.validationErrors, ((PhoneValidation) obj).validationErrors);
            }

            @Override
            public final int hashCode() {
                return this.validationErrors.hashCode();
            }

            @Override
            public final String toString() {
                // The label is the shortened field name, not the class name; the other two
                // validation cases follow the same pattern.
                return "Phone(validationErrors=" + this.validationErrors + ")";
            }
        }
        public static final class PasswordValidation implements ValidationResult  {
            public final Function0<Set<SignUpUiState.SignUpValidationError>> validationErrors;

            public PasswordValidation(Function0 validationErrors) {
                this.validationErrors = validationErrors;
            }

            @Override
            public final boolean equals(Object obj) {
                if (!(obj instanceof PasswordValidation)) {
                    return false;
                }
                return Intrinsics.areEqual(this.validationErrors, ((PasswordValidation) obj).validationErrors);
            }

            @Override
            public final int hashCode() {
                return this.validationErrors.hashCode();
            }

            @Override
            public final String toString() {
                return "Password(validationErrors=" + this.validationErrors + ")";
            }
        }

        public static final class PasswordConfirmValidation implements ValidationResult  {
            public final Function0<Set<SignUpUiState.SignUpValidationError>> validationErrors;

            public PasswordConfirmValidation(Function0 validationErrors) {
                this.validationErrors = validationErrors;
            }

            @Override
            public final boolean equals(Object obj) {
                if (!(obj instanceof PasswordConfirmValidation)) {
                    return false;
                }
                return Intrinsics.areEqual(this.validationErrors, ((PasswordConfirmValidation) obj).validationErrors);
            }

            @Override
            public final int hashCode() {
                return this.validationErrors.hashCode();
            }

            @Override
            public final String toString() {
                return "PasswordConfirm(validationErrors=" + this.validationErrors + ")";
            }
        }
    }

    /**
     * Carries the data kept after a successful request: the SMS auth value with the phone number
     * and password that were submitted.
     */
    public static final class Success implements SignUpResult  {
        public final String password;
        public final String phone;
        public final SMSAuth smsAuth;

        public Success(SMSAuth smsAuth, String phone, String password) {
            // Each of the three arguments is checked for null before any field is assigned, so a
            // Success never holds a null value.
            Intrinsics.checkNotNullParameter(smsAuth, "smsAuth");
            Intrinsics.checkNotNullParameter(phone, "phone");
            Intrinsics.checkNotNullParameter(password, "password");
            this.smsAuth = smsAuth;
            this.phone = phone;
            this.password = password;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SignUpResult.Success)) {
                return false;
            }
            SignUpResult.Success other = (SignUpResult.Success) obj;
            // Fields are compared in the order smsAuth, phone, password, stopping at the first
            // that differs.
            if (!Intrinsics.areEqual(this.smsAuth, other.smsAuth)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.phone, other.phone)) {
                return false;
            }
            return Intrinsics.areEqual(this.password, other.password);
        }

        @Override
        public final int hashCode() {
            // Equal to (smsAuth hash * 31 + phone hash) * 31 + password hash. With hashes 1, 2 and
            // 3 that is (31 + 2) * 31 + 3 = 1026.
            return this.password.hashCode() + (this.smsAuth.hashCode() * 31 + this.phone.hashCode()) * 31;
        }

        @Override
        public final String toString() {
            SMSAuth sMSAuth = this.smsAuth;
            String str = this.phone;
            String str2 = this.password;
            // Produces Success(smsAuth=…, phone=…, password=…), with each field's own string form
            // inserted.
            StringBuilder sb = new StringBuilder("Success(smsAuth=");
            sb.append(sMSAuth);
            sb.append(", phone=");
            sb.append(str);
            sb.append(", password=");
            return sb.append(str2).append(")").toString();
        }
    }

    public static final class Failure implements SignUpResult  {
        public final AppError error;

        public Failure(AppError appError) {
            this.error = appError;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof Failure)) {
                return false;
            }
            // Two failures are equal exactly when their errors are equal, with null counting as
            // equal to null.
            return Intrinsics.areEqual(this.error, ((Failure) obj).error);
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public final String toString() {
            // The string is built by TextHelpers.concatStringError from the prefix, the error and
            // the closing parenthesis.
            return TextHelpers.concatStringError("Failure(error=", this.error, ")");
        }
    }
}
