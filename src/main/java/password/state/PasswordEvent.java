/*
 * Defines the password screen's input events that carry data: a new password text, a focus change
 * and a submit. Each has value-style equals, hashCode and toString over its single field. The
 * payload-free events are kept as separate singletons.
 */
package password.state;

import kotlin.jvm.internal.Intrinsics;

public interface PasswordEvent {

    public static final class PasswordChanged implements PasswordEvent {
        public final String password;

        public PasswordChanged(String str) {
            // No null check is made here. The text watcher in this package always passes a
            // non-null string, at least "" for empty text.
            this.password = str;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof PasswordChanged) && Intrinsics.areEqual(this.password, ((PasswordChanged) obj).password);
            }
            return true;
        }

        public int hashCode() {
            // Needs a non-null password, since hashCode is called on it directly.
            return this.password.hashCode();
        }

        public String toString() {
            return "PasswordChanged(password=" + this.password + ")";
        }
    }

    public static final class PasswordFocusChanged implements PasswordEvent {
        /**
         * Only this flag separates two focus events, so events with the same flag are equal.
         */
        public final boolean force;

        public PasswordFocusChanged(boolean z) {
            this.force = z;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof PasswordFocusChanged) && this.force == ((PasswordFocusChanged) obj).force;
            }
            return true;
        }

        public int hashCode() {
            boolean z = this.force;
            // Returns 1 for true and 0 for false. Both return statements give the same result.
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        public String toString() {
            return "PasswordFocusChanged(force=" + this.force + ")";
        }
    }

    public static final class Submit implements PasswordEvent {
        /**
         * Equality and hash depend only on this flag. For example, Submit(true) hashes to 1 and
         * Submit(false) hashes to 0.
         */
        public final boolean isSetupBiometric;

        public Submit(boolean z) {
            this.isSetupBiometric = z;
        }

        public boolean equals(Object other) {
            if (this != other) {
                return (other instanceof Submit) && this.isSetupBiometric == ((Submit) other).isSetupBiometric;
            }
            return true;
        }

        public int hashCode() {
            boolean z = this.isSetupBiometric;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        public String toString() {
            return "Submit(isSetupBiometric=" + this.isSetupBiometric + ")";
        }
    }
}
