/*
 * Defines the events the update-password screen can emit: a submit click, focus changes on the
 * new-password and confirm fields, and text changes in both fields. Each event is a small class
 * under UpdatePasswordEvent, so a consumer branches on the concrete type. The submit event carries
 * no data and is shared as one instance; the others compare by their single field.
 */
package maps.bitmap;


public interface UpdatePasswordEvent {

    final class SubmitClicked implements UpdatePasswordEvent {
        /**
         * Has no fields, so the one shared instance is used and equality falls back to Object
         * identity.
         */
        public static final SubmitClicked instance = new SubmitClicked();
    }

    final class NewPasswordFocusChanged implements UpdatePasswordEvent {
        /**
         * Equality and hash depend on this flag alone.
         */
        public final boolean force;
        public NewPasswordFocusChanged(boolean force) {
            super();
            this.force = force;
        }
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            else if (! (o instanceof NewPasswordFocusChanged)) {
                return false;
            }
            else {
                return this.force == ((NewPasswordFocusChanged) o).force;
            }
        }
        public int hashCode() {
            // Maps true to 1 and false to 0, matching equals, which compares only force.
            int value = force ? 1 : 0;
            return value;
        }
        public String toString() {
            return "NewPasswordFocusChanged(force=" + this.force + ")";
        }
    }

    final class NewPasswordConfirmFocusChanged implements UpdatePasswordEvent {
        public NewPasswordConfirmFocusChanged(boolean force) {
            super();
            this.force = force;
        }
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            else if (! (o instanceof NewPasswordConfirmFocusChanged)) {
                return false;
            }
            else {
                return this.force == ((NewPasswordConfirmFocusChanged) o).force;
            }
        }
        public int hashCode() {
            int value = force ? 1 : 0;
            return value;
        }
        public String toString() {
            return "NewPasswordConfirmFocusChanged(force=" + this.force + ")";
        }

        public final boolean force;
    }

    final class NewPasswordChanged implements UpdatePasswordEvent {
        /**
         * hashCode() calls password.hashCode(), so this is expected to be non-null whenever the
         * event is hashed.
         */
        public  final  String password;
        public NewPasswordChanged(String password)  {
            super();
            this.password = password;
        }
        public String toString()  {
            return "NewPasswordChanged(password=" + this.password + ")";
        }
        public boolean equals(Object o)  {
            if (this == o)  {
                return true;
            }
            else if (!(o instanceof NewPasswordChanged))  {
                return false;
            }
            else  {
                NewPasswordChanged other = (NewPasswordChanged) o;
                // areEqual compares with equals and also treats two nulls as equal.
                return kotlin.jvm.internal.Intrinsics.areEqual(this.password, other.password);
            }
        }
        public int hashCode()  {
            return this.password.hashCode();
        }
    }

    final class NewPasswordConfirmChanged implements UpdatePasswordEvent {
        /**
         * Holds the confirm field's text under the name newPassword; equality and hash use only
         * this string.
         */
        public final String newPassword;
        public NewPasswordConfirmChanged(String newPassword)  {
            super();
            this.newPassword = newPassword;
        }
        public String toString()  {
            return "NewPasswordConfirmChanged(newPassword=" + this.newPassword + ")";
        }
        public boolean equals(Object o)  {
            if (this == o)  {
                return true;
            }
            else if (!(o instanceof NewPasswordConfirmChanged))  {
                return false;
            }
            else  {
                NewPasswordConfirmChanged other = (NewPasswordConfirmChanged) o;
                return kotlin.jvm.internal.Intrinsics.areEqual(this.newPassword, other.newPassword);
            }
        }
        public int hashCode()  {
            return this.newPassword.hashCode();
        }
    }
}
