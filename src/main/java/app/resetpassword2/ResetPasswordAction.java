/*
 * Closed set of user events for the reset-password screen: typing into the new or confirm password
 * field, a focus change on either field, and a no-op. Each event carries only the value it needs,
 * and all but NoOpAction compare by that value, so a consumer can test events with equals or
 * switch on their types. Each toString puts "Action" before the type name, so the logged text
 * differs from the class names.
 */
package app.resetpassword2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public interface ResetPasswordAction {

    final class NoOpAction implements ResetPasswordAction {
        /**
         * Shared instance; it keeps Object's identity equality, so a freshly constructed
         * NoOpAction is not equal to it.
         */
        public static final ResetPasswordAction.NoOpAction INSTANCE = new ResetPasswordAction.NoOpAction();
    }

    final class NewPasswordChange implements ResetPasswordAction {
        public final String newPassword;

        @Override
        public final String toString() {
            return "ActionNewPasswordChange(newPassword=" + newPassword + ")";
        }

        public NewPasswordChange(String newPassword) {
            this.newPassword = newPassword;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ResetPasswordAction.NewPasswordChange)) {
                return false;
            }
            ResetPasswordAction.NewPasswordChange other = (ResetPasswordAction.NewPasswordChange) o;
            // Null-safe comparison, though hashCode below dereferences newPassword and so needs it
            // non-null.
            if (!Intrinsics.areEqual(newPassword, other.newPassword)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return newPassword.hashCode();
        }
    }

    final class ConfirmPasswordFocusChanged implements ResetPasswordAction {
        public final boolean force;

        // Default-argument constructor: force defaults to true.
        public ConfirmPasswordFocusChanged(boolean force, int mask, DefaultConstructorMarker marker) {
            // None of the three arguments is read, so force becomes true even when false is
            // passed; the no-arg constructor passes false and mask 1 and still yields force true.
            this.force = true;
        }

        @Override
        public final String toString() {
            return "ActionConfirmPasswordFocusChanged(force=" + force + ")";
        }

        public ConfirmPasswordFocusChanged() {
            // Goes through the default-argument constructor, so the result equals new
            // ConfirmPasswordFocusChanged(true).
            this(false, 1, null);
        }

        // Stores the given argument as force.
        public ConfirmPasswordFocusChanged(boolean force) {
            this.force = force;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ResetPasswordAction.ConfirmPasswordFocusChanged)) {
                return false;
            }
            ResetPasswordAction.ConfirmPasswordFocusChanged other = (ResetPasswordAction.ConfirmPasswordFocusChanged) o;
            return force == other.force;
        }

        @Override
        public final int hashCode() {
            int value = force ? 1 : 0;
            // value is already 0 or 1, so the conditional keeps it as it is: true hashes to 1 and
            // false to 0, which is consistent with equals on force.
            return value != 0 ? 1 : value;
        }
    }


    final class ConfirmPasswordChange implements ResetPasswordAction {
        public final String confirmPassword;

        @Override
        public final String toString() {
            return "ActionConfirmPasswordChange(confirmPassword=" + confirmPassword + ")";
        }

        public ConfirmPasswordChange(String confirmPassword) {
            this.confirmPassword = confirmPassword;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ResetPasswordAction.ConfirmPasswordChange)) {
                return false;
            }
            ResetPasswordAction.ConfirmPasswordChange other = (ResetPasswordAction.ConfirmPasswordChange) o;
            if (!Intrinsics.areEqual(confirmPassword, other.confirmPassword)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Dereferences confirmPassword, so it must be non-null here even though equals
            // compares it null-safely.
            return confirmPassword.hashCode();
        }
    }

    final class NewPasswordFocusChanged implements ResetPasswordAction {
        public final boolean force;

        // Default-argument constructor: force defaults to true.
        public NewPasswordFocusChanged(boolean force, int mask, DefaultConstructorMarker marker) {
            // Arguments are not read; force is set to true whatever is passed, the same as in
            // ConfirmPasswordFocusChanged.
            this.force = true;
        }

        @Override
        public final String toString() {
            return "ActionNewPasswordFocusChanged(force=" + force + ")";
        }

        public NewPasswordFocusChanged() {
            // Yields force true through the constructor above, so it equals new
            // NewPasswordFocusChanged(true) but not new NewPasswordFocusChanged(false).
            this(false, 1, null);
        }

        // Stores the given argument as force.
        public NewPasswordFocusChanged(boolean force) {
            this.force = force;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ResetPasswordAction.NewPasswordFocusChanged)) {
                return false;
            }
            ResetPasswordAction.NewPasswordFocusChanged other = (ResetPasswordAction.NewPasswordFocusChanged) o;
            return force == other.force;
        }

        @Override
        public final int hashCode() {
            int value = force ? 1 : 0;
            return value != 0 ? 1 : value;
        }
    }
}
