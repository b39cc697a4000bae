/*
 * Models the outcomes of an update-password attempt: success with its payload, failure wrapping an
 * AppError, or one of two validation failures. The validation failures hold a Function0 that
 * yields a set of UpdatePasswordValidationError. The set is produced only when a consumer invokes
 * the function, not stored. Each variant compares by its single field.
 */
package maps.bitmap;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.register.Appsflyer;
import com.torronor.majica.features.auth.updatepassword.UpdatePasswordValidationError;

import java.util.Set;

public interface UpdatePasswordResult {

    final class UpdatePasswordSuccess implements UpdatePasswordResult {
        /**
         * Payload of a successful update; it may be null, which hashCode() maps to 0.
         */
        public final Appsflyer appsflyer;

        public UpdatePasswordSuccess(Appsflyer appsflyer) {
            this.appsflyer = appsflyer;
        }

        public boolean equals(Object o) {
            // No identity shortcut is needed: instanceof already rejects null, and areEqual
            // handles null payloads on both sides.
            return o instanceof UpdatePasswordSuccess && kotlin.jvm.internal.Intrinsics.areEqual(this.appsflyer, ((UpdatePasswordSuccess) o).appsflyer);
        }

        public int hashCode() {
            return this.appsflyer == null ? 0 : this.appsflyer.hashCode();
        }

        public String toString() {
            return "UpdatePasswordSuccess(appsflyer=" + this.appsflyer + ")";
        }
    }

    final class UpdatePasswordError implements UpdatePasswordResult {
        public final AppError error;

        public UpdatePasswordError(AppError error) {
            this.error = error;
        }

        public boolean equals(Object o) {
            return o instanceof UpdatePasswordError && kotlin.jvm.internal.Intrinsics.areEqual(this.error, ((UpdatePasswordError) o).error);
        }

        public int hashCode() {
            // Unlike the success variant, this hashes without a null check, so error must be
            // non-null when hashed.
            return this.error.hashCode();
        }

        public String toString() {
            return "Error(error=" + this.error + ")";
        }
    }

    /**
     * Groups both validation outcomes so a consumer can catch either field failure with one
     * instanceof check.
     */
    interface ValidationFailure extends UpdatePasswordResult {

        final class NewPasswordValidationFailure implements ValidationFailure {

            /**
             * Takes a raw Function0 and stores it in a field typed to return
             * Set<UpdatePasswordValidationError>. The element type is not checked at runtime.
             */
            public NewPasswordValidationFailure(kotlin.jvm.functions.Function0 validationErrors) {
                super();
                this.newPasswordValidationError = validationErrors;
            }

            public String toString() {
                return "NewPassword(validationErrors=" + this.newPasswordValidationError + ")";
            }

            public int hashCode() {
                return this.newPasswordValidationError.hashCode();
            }

            public boolean equals(Object o) {
                if ((this == o)) {
                    return true;
                } else if (!(o instanceof ValidationFailure.NewPasswordValidationFailure)) {
                    return false;
                } else {
                    ValidationFailure.NewPasswordValidationFailure other = (ValidationFailure.NewPasswordValidationFailure) o;
                    // Compares the function objects themselves, not the sets they would return.
                    // Two results are equal only when their functions are equal by the functions'
                    // own equals.
                    return kotlin.jvm.internal.Intrinsics.areEqual(this.newPasswordValidationError, other.newPasswordValidationError);
                }
            }

            public final kotlin.jvm.functions.Function0<Set<UpdatePasswordValidationError>> newPasswordValidationError;
        }

        /**
         * Has the same shape as NewPasswordValidationFailure and differs only by its type and its
         * toString label.
         */
        final class PasswordValidationFailure implements ValidationFailure {

            public PasswordValidationFailure(kotlin.jvm.functions.Function0 validationErrors) {
                super();
                this.passwordValidationError = validationErrors;
            }

            public String toString() {
                return "Password(validationErrors=" + this.passwordValidationError + ")";
            }

            public int hashCode() {
                return this.passwordValidationError.hashCode();
            }

            public boolean equals(Object o) {
                if ((this == o)) {
                    return true;
                } else if (!(o instanceof ValidationFailure.PasswordValidationFailure)) {
                    return false;
                } else {
                    ValidationFailure.PasswordValidationFailure other = (ValidationFailure.PasswordValidationFailure) o;
                    return kotlin.jvm.internal.Intrinsics.areEqual(this.passwordValidationError, other.passwordValidationError);
                }
            }

            public final kotlin.jvm.functions.Function0<Set<UpdatePasswordValidationError>> passwordValidationError;
        }
    }
}
