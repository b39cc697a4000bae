/*
 * States the reset-password screen can be in: a validation-error state for either password field,
 * a failed reset carrying an AppError, and a succeeded reset carrying an optional Appsflyer value.
 * The two validation states hold a function that yields the error set, not the set itself, so the
 * set is computed only when a consumer invokes the function. All four classes compare and hash by
 * their single field.
 */
package app.resetpassword2;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.register.Appsflyer;
import com.torronor.majica.features.home.talbelia.resetPassword.ResetPasswordPasswordValidationError;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public interface ResetPasswordState {
    interface ValidationErrorsState extends ResetPasswordState {

        final class NewPasswordErrors implements ResetPasswordState.ValidationErrorsState {
            /**
             * equals uses this function object's own equality, not the sets it returns, so two
             * instances whose functions produce equal sets can still be unequal.
             */
            public final Function0<Set<ResetPasswordPasswordValidationError>> validationErrors;

            @Override
            public final boolean equals(Object o) {
                Function0<Set<ResetPasswordPasswordValidationError>> validationErrors = this.validationErrors;
                // There is no identity shortcut, but the instanceof test alone makes null and
                // other state types unequal.
                return o instanceof ResetPasswordState.ValidationErrorsState.NewPasswordErrors
                        && Intrinsics.areEqual(validationErrors, ((ResetPasswordState.ValidationErrorsState.NewPasswordErrors) o).validationErrors);
            }

            @Override
            public final String toString() {
                // The text names the field, NewPassword, not the class, so logs read differently
                // from the class name.
                return "NewPassword(validationErrors=" + validationErrors + ")";
            }

            public NewPasswordErrors(Function0 validationErrors) {
                this.validationErrors = validationErrors;
            }

            @Override
            public final int hashCode() {
                // Needs a non-null function, which equals does not require.
                return validationErrors.hashCode();
            }
        }

        final class ConfirmPasswordErrors implements ResetPasswordState.ValidationErrorsState {
            public final Function0<Set<ResetPasswordPasswordValidationError>> validationErrors;

            @Override
            public final boolean equals(Object o) {
                Function0<Set<ResetPasswordPasswordValidationError>> validationErrors = this.validationErrors;
                return o instanceof ResetPasswordState.ValidationErrorsState.ConfirmPasswordErrors
                        && Intrinsics.areEqual(validationErrors, ((ResetPasswordState.ValidationErrorsState.ConfirmPasswordErrors) o).validationErrors);
            }

            @Override
            public final String toString() {
                // Logged as ConfirmPassword rather than the class name.
                return "ConfirmPassword(validationErrors=" + validationErrors + ")";
            }

            public ConfirmPasswordErrors(Function0 validationErrors) {
                this.validationErrors = validationErrors;
            }

            @Override
            public final int hashCode() {
                return validationErrors.hashCode();
            }
        }
    }

    final class ResetFailed implements ResetPasswordState {
        public final AppError appError;

        @Override
        public final String toString() {
            return "ResetFailed(appError=" + appError + ")";
        }

        public ResetFailed(AppError appError) {
            this.appError = appError;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ResetPasswordState.ResetFailed)) {
                return false;
            }
            ResetPasswordState.ResetFailed other = (ResetPasswordState.ResetFailed) o;
            if (!Intrinsics.areEqual(appError, other.appError)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Dereferences appError, so a ResetFailed needs a non-null error to be hashed.
            return appError.hashCode();
        }
    }

    final class ResetSucceeded implements ResetPasswordState {
        /**
         * May be null; equals and hashCode both accept that, and a null value hashes to 0.
         */
        public final Appsflyer appsflyer;

        @Override
        public final boolean equals(Object o) {
            Appsflyer appsflyer = this.appsflyer;
            return o instanceof ResetPasswordState.ResetSucceeded
                    && Intrinsics.areEqual(appsflyer, ((ResetPasswordState.ResetSucceeded) o).appsflyer);
        }

        public ResetSucceeded(Appsflyer appsflyer) {
            this.appsflyer = appsflyer;
        }

        @Override
        public final int hashCode() {
            Appsflyer appsflyer = this.appsflyer;
            return appsflyer == null ? 0 : appsflyer.hashCode();
        }

        @Override
        public final String toString() {
            // Logged as ResetSuccess, which differs from the class name.
            return "ResetSuccess(appsflyer=" + appsflyer + ")";
        }
    }
}
