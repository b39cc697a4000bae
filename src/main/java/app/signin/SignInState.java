/*
 * Models the outcomes a sign-in flow can produce: a failure that carries an AppError, a request to
 * continue with SMS login, and validation states that carry error sets. The two validation classes
 * share the SignInValidation subtype, so a caller can match any validation result at once. They do
 * not hold computed sets. They hold a Function0 that yields the set only when it is invoked. The
 * classes other than SmsLoginRequest define value-style equals, hashCode and toString based on
 * their single field.
 */
package app.signin;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.SMSLogin;
import com.torronor.majica.features.auth.signin.SignInUIState;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public interface SignInState {

    public static final class Failure implements SignInState {
        public final AppError error;

        public Failure(AppError appError) {
            this.error = appError;
        }

        public boolean equals(Object other) {
            // Intrinsics.areEqual accepts a null error on either side.
            if (this != other) {
                return (other instanceof Failure) && Intrinsics.areEqual(this.error, ((Failure) other).error);
            }
            return true;
        }

        public int hashCode() {
            // Unlike equals, this calls hashCode on error directly, so it needs a non-null error.
            return this.error.hashCode();
        }

        public String toString() {
            return "Failure(error=" + this.error + ")";
        }
    }

    /**
     * Declares no equals or hashCode, so two requests with the same data are still unequal unless
     * they are the same instance.
     */
    public static final class SmsLoginRequest implements SignInState {
        public final SMSLogin smsLogin;
        public final String phoneNumber;
        public final String password;

        public SmsLoginRequest(SMSLogin sMSLogin, String str, String str2) {
            // Each check throws at once, naming the parameter, if that argument is null, so all
            // three fields are non-null after construction.
            Intrinsics.checkNotNullParameter(sMSLogin, "smsLogin");
            Intrinsics.checkNotNullParameter(str, "phoneNumber");
            Intrinsics.checkNotNullParameter(str2, "password");
            this.smsLogin = sMSLogin;
            this.phoneNumber = str;
            this.password = str2;
        }
    }

    public interface SignInValidation extends SignInState {

        public static final class PasswordValidation implements SignInValidation {
            /**
             * equals and hashCode delegate to the kotlin.jvm.functions.Function0 instance itself, not to a comparison of
             * error sets.
             */
            public final kotlin.jvm.functions.Function0<Set<SignInUIState.SignInValidationError>> validationErrors;

            public PasswordValidation(kotlin.jvm.functions.Function0<Set<SignInUIState.SignInValidationError>> function0) {
                this.validationErrors = function0;
            }

            public boolean equals(Object other) {
                if (this != other) {
                    // Two instances are equal only when their Function0 objects are equal by that
                    // object's own equals. Two suppliers that return the same errors can still
                    // differ.
                    return (other instanceof PasswordValidation) && Intrinsics.areEqual(this.validationErrors, ((PasswordValidation) other).validationErrors);
                }
                return true;
            }

            public int hashCode() {
                return this.validationErrors.hashCode();
            }

            public String toString() {
                // The label is "Password", not the class name, so log output must be read with
                // that in mind.
                return "Password(validationErrors=" + this.validationErrors + ")";
            }
        }

        public static final class PhoneValidation implements SignInValidation {
            /**
             * Same equality rule as PasswordValidation: it depends on the kotlin.jvm.functions.Function0 instance.
             */
            public final kotlin.jvm.functions.Function0<Set<SignInUIState.SignInValidationError>> validationErrors;

            public PhoneValidation(kotlin.jvm.functions.Function0<Set<SignInUIState.SignInValidationError>> function0) {
                this.validationErrors = function0;
            }

            public boolean equals(Object other) {
                if (this != other) {
                    // Follows the same Function0-based rule as PasswordValidation.equals.
                    return (other instanceof PhoneValidation) && Intrinsics.areEqual(this.validationErrors, ((PhoneValidation) other).validationErrors);
                }
                return true;
            }

            public int hashCode() {
                return this.validationErrors.hashCode();
            }

            public String toString() {
                // Prints "Phone" rather than the full class name.
                return "Phone(validationErrors=" + this.validationErrors + ")";
            }
        }
    }
}
