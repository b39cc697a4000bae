/*
 * Outcomes a sign-in-by-email attempt can report: success with the account data and the
 * credentials used, failure with an AppError, or email or password validation errors. The
 * validation variants hold a Function0 that yields the error set, so the set is produced only when
 * a holder invokes it, not when the result is made.
 */
package app.auth.signinemail;

import app.util.TextHelpers;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.AuthEmail;
import com.torronor.majica.features.auth.siginemail.SignInEmailUIState;

import java.util.Set;

public interface SignInEmailResult {

    /**
     * No equals override, so two successes are equal only when they are the same object.
     */
    final class Success implements SignInEmailResult {
        public final AuthEmail authEmail;
        public final String email;
        public final String password;

        /**
         * authEmail and email are rejected when null. password is stored without a check and may
         * be null.
         */
        public Success(AuthEmail authEmail, String email, String password) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authEmail, "authEmail");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
            this.authEmail = authEmail;
            this.email = email;
            this.password = password;
        }
    }

    final class Failure implements SignInEmailResult {
        public final AppError error;

        public Failure(AppError error) {
            this.error = error;
        }

        @Override
        public final boolean equals(Object o) {
            AppError other = error;
            // areEqual is null-safe, so two failures both holding a null error are equal.
            return o instanceof Failure && kotlin.jvm.internal.Intrinsics.areEqual(other, ((Failure) o).error);
        }

        @Override
        public final int hashCode() {
            return error.hashCode();
        }

        @Override
        public final String toString() {
            // The AppError is formatted through TextHelpers.concatStringError between the two
            // literal pieces.
            return TextHelpers.concatStringError("Failure(error=", error,")");
        }
    }

    /**
     * Groups the two validation variants so that a single instanceof check catches either kind.
     */
    interface ValidationErrors extends SignInEmailResult {
        final class EmailValidationErrors implements ValidationErrors {
            public final kotlin.jvm.functions.Function0<Set<SignInEmailUIState.SignInEmailValidationError>> validationErrors;

            /**
             * Takes a raw kotlin.jvm.functions.Function0, so the element type is unchecked when it is assigned to the
             * typed field.
             */
            public EmailValidationErrors(kotlin.jvm.functions.Function0 validationErrors) {
                this.validationErrors = validationErrors;
            }

            @Override
            public final boolean equals(Object o) {
                kotlin.jvm.functions.Function0<Set<SignInEmailUIState.SignInEmailValidationError>> other = validationErrors;
                // Equality depends only on the wrapped kotlin.jvm.functions.Function0 value's own equals.
                return o instanceof EmailValidationErrors && kotlin.jvm.internal.Intrinsics.areEqual(other, ((EmailValidationErrors) o).validationErrors);
            }

            @Override
            public final int hashCode() {
                // Hashes the function object itself; the error set is never produced here.
                return validationErrors.hashCode();
            }

            @Override
            public final String toString() {
                // Prints the function object, not the errors it would return.
                return "Email(validationErrors=" + validationErrors + ")";
            }
        }

        final class PasswordValidationErrors implements ValidationErrors {
            /**
             * Same shape as the email variant; only the class tells a password failure from an
             * email one.
             */
            public final kotlin.jvm.functions.Function0<Set<SignInEmailUIState.SignInEmailValidationError>> validationErrors;

            /**
             * Takes a raw kotlin.jvm.functions.Function0, so the element type is unchecked when it is assigned to the
             * typed field.
             */
            public PasswordValidationErrors(kotlin.jvm.functions.Function0 validationErrors) {
                this.validationErrors = validationErrors;
            }

            @Override
            public final boolean equals(Object o) {
                kotlin.jvm.functions.Function0<Set<SignInEmailUIState.SignInEmailValidationError>> other = validationErrors;
                // areEqual is null-safe, so two instances both wrapping null are equal.
                return o instanceof PasswordValidationErrors && kotlin.jvm.internal.Intrinsics.areEqual(other, ((PasswordValidationErrors) o).validationErrors);
            }

            @Override
            public final int hashCode() {
                // Hashes the function object itself; the error set is never produced here.
                return validationErrors.hashCode();
            }

            @Override
            public final String toString() {
                // Prints the function object, not the errors it would return.
                return "Password(validationErrors=" + validationErrors + ")";
            }
        }
    }
}
