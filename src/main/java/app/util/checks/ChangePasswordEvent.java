/*
 * Defines the events a password change form can emit: edits to the password or new password text,
 * focus changes on either field, and a submit. Each text and focus event is a value type whose
 * equality and hash come from its single field, so two events carrying the same text or flag
 * compare equal. Submit is one shared instance.
 */
package app.util.checks;

import kotlin.jvm.internal.Intrinsics;

public interface ChangePasswordEvent {

    final class NewPasswordChanged implements ChangePasswordEvent {
        /**
         * Not checked for null on construction, yet hashCode dereferences it, so callers must pass
         * a non-null string.
         */
        public final String newPassword;

        public NewPasswordChanged(String newPassword) {
            this.newPassword = newPassword;
        }

        @Override
        public String toString() {
            return "NewPasswordChanged(newPassword=" + this.newPassword + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NewPasswordChanged)) {
                return false;
            }
            return Intrinsics.areEqual(this.newPassword, ((NewPasswordChanged) obj).newPassword);
        }

        @Override
        public int hashCode() {
            return this.newPassword.hashCode();
        }
    }

    final class NewPasswordFocusChanged implements ChangePasswordEvent {
        public final boolean force;

        public NewPasswordFocusChanged(boolean force) {
            this.force = force;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof NewPasswordFocusChanged
                   && this.force == ((NewPasswordFocusChanged) obj).force;
        }

        @Override
        public int hashCode() {
            // Gives 1 for true and 0 for false, consistent with equals, which compares only this
            // flag.
            return this.force ? 1 : 0;
        }

        @Override
        public String toString() {
            return ("NewPasswordFocusChanged(force=" + this.force + ")");
        }
    }

    final class PasswordChanged implements ChangePasswordEvent {
        /**
         * Like newPassword, must be non-null because hashCode dereferences it.
         */
        public final String password;

        public PasswordChanged(String password) {
            this.password = password;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PasswordChanged)) {
                return false;
            }
            return Intrinsics.areEqual(this.password, ((PasswordChanged) obj).password);
        }

        @Override
        public int hashCode() {
            return this.password.hashCode();
        }

        @Override
        public String toString() {
            return "PasswordChanged(password=" + this.password + ")";
        }
    }

    final class PasswordFocusChanged implements ChangePasswordEvent {
        public final boolean force;

        public PasswordFocusChanged(boolean force) {
            this.force = force;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof PasswordFocusChanged
                   && this.force == ((PasswordFocusChanged) obj).force;
        }

        @Override
        public int hashCode() {
            return this.force ? 1 : 0;
        }

        @Override
        public String toString() {
            return ("PasswordFocusChanged(force=" + this.force + ")");
        }
    }

    final class Submit implements ChangePasswordEvent {
        /**
         * Has no equals override, so events compare by identity; use INSTANCE rather than new
         * instances.
         */
        public static final Submit INSTANCE = new Submit();
    }
}
