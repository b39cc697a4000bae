/*
 * Models the outcomes of a password change attempt: a validation failure for the password or the
 * new password, a dismissal, an error wrapping an AppError, or success. Validation failures hold a
 * function that yields the error set when invoked rather than the set itself. Dismissed and
 * Success are single shared instances without equals overrides, so they compare by identity.
 */
package app.util.checks;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.features.home.talbelia.changepassword.ChangePasswordValidationError;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public interface ChangePasswordResult {

    /**
     * Lets a single instanceof check match both field-specific failures.
     */
    interface ValidationFailure extends ChangePasswordResult {

        final class NewPasswordValidationFailure implements ValidationFailure {
            /**
             * Equality and hash delegate to the accessor.
             */
            public final Function0<Set<ChangePasswordValidationError>> validationErrors;

            public NewPasswordValidationFailure(
                Function0<Set<ChangePasswordValidationError>> validationErrors) {
                this.validationErrors = validationErrors;
            }

            @Override
            public boolean equals(Object obj) {
                // Compares the function objects themselves; the error sets are never computed
                // here.
                return obj instanceof NewPasswordValidationFailure
                       && Intrinsics.areEqual(
                    this.validationErrors,
                    ((NewPasswordValidationFailure) obj).validationErrors
                );
            }

            @Override
            public int hashCode() {
                return this.validationErrors.hashCode();
            }

            @Override
            public String toString() {
                // Prints the function object, not the error set, because the function is never
                // invoked here.
                return "NewPassword(validationErrors=" + this.validationErrors + ")";
            }
        }

        final class PasswordValidationFailure implements ValidationFailure {
            /**
             * Holds the same kind of lazily supplied error set as NewPasswordValidationFailure,
             * for the password field.
             */
            public final Function0<Set<ChangePasswordValidationError>> validationErrors;

            public PasswordValidationFailure(
                Function0<Set<ChangePasswordValidationError>> validationErrors) {
                this.validationErrors = validationErrors;
            }

            @Override
            public boolean equals(Object obj) {
                return obj instanceof PasswordValidationFailure
                       && Intrinsics.areEqual(
                    this.validationErrors,
                    ((PasswordValidationFailure) obj).validationErrors
                );
            }

            @Override
            public int hashCode() {
                return this.validationErrors.hashCode();
            }

            @Override
            public String toString() {
                return "Password(validationErrors=" + this.validationErrors + ")";
            }
        }
    }

    final class Dismissed implements ChangePasswordResult {
        public static final Dismissed INSTANCE = new Dismissed();
    }

    final class Error implements ChangePasswordResult {
        /**
         * Not checked for null, though hashCode dereferences it, so it must be non-null.
         */
        public final AppError error;

        public Error(AppError appError) {
            this.error = appError;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Error && Intrinsics.areEqual(this.error, ((Error) obj).error);
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            return "Error(error=" + this.error + ")";
        }
    }

    final class Success implements ChangePasswordResult {
        public static final Success INSTANCE = new Success();
    }
}
