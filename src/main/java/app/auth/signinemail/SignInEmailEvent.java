/*
 * Set of user actions the email sign-in view model receives through dispatch: a submit click, text
 * changes in the email and password fields, and focus changes on either field. Each text or focus
 * event is a value object whose equality and hash come from its one field, so equal inputs produce
 * equal events.
 */
package app.auth.signinemail;


public interface SignInEmailEvent {

    final class SubmitClicked implements SignInEmailEvent {
        /**
         * Shared instance. With no equals override, a SubmitClicked equals only itself, so code
         * comparing events should use this instance.
         */
        public static final SignInEmailEvent.SubmitClicked INSTANCE = new SignInEmailEvent.SubmitClicked();
    }

    final class EmailChanged implements SignInEmailEvent {
        public final String value;
        public EmailChanged(String value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object o) {
            String other = value;
            // areEqual is null-safe, so two events both holding null are equal.
            return o instanceof EmailChanged && kotlin.jvm.internal.Intrinsics.areEqual(other, ((EmailChanged) o).value);
        }

        @Override
        public final int hashCode() {
            return value.hashCode();
        }

        @Override
        public final String toString() {
            return "EmailChanged(value=" + value + ")";
        }
    }

    final class PasswordChanged implements SignInEmailEvent {
        public final String value;
        public PasswordChanged(String value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object o) {
            String other = value;
            // areEqual is null-safe, so two events both holding null are equal.
            return o instanceof PasswordChanged && kotlin.jvm.internal.Intrinsics.areEqual(other, ((PasswordChanged) o).value);
        }

        @Override
        public final int hashCode() {
            return value.hashCode();
        }

        @Override
        public final String toString() {
            return "PasswordChanged(value=" + value + ")";
        }
    }

    final class EmailFocusChanged implements SignInEmailEvent {
        /**
         * Only this flag tells two email focus events apart, so there are just two distinct
         * values.
         */
        public final boolean force;
        public EmailFocusChanged(boolean force) {
            this.force = force;
        }

        @Override
        public final boolean equals(Object o) {
            boolean force = this.force;
            return o instanceof EmailFocusChanged && force == ((EmailFocusChanged) o).force;
        }

        @Override
        public final int hashCode() {
            int b1 = force ? 1 : 0;
            // Yields 1 for true and 0 for false, which agrees with equals on the flag.
            return b1 != 0 ? 1 : b1;
        }

        @Override
        public final String toString() {
            return "EmailFocusChanged(force=" + force + ")";
        }
    }

    final class PasswordFocusChanged implements SignInEmailEvent {
        /**
         * Only this flag tells two password focus events apart, so there are just two distinct
         * values.
         */
        public final boolean force;
        public PasswordFocusChanged(boolean force) {
            this.force = force;
        }

        @Override
        public final boolean equals(Object o) {
            boolean force = this.force;
            return o instanceof PasswordFocusChanged && force == ((PasswordFocusChanged) o).force;
        }

        @Override
        public final int hashCode() {
            int b1 = force ? 1 : 0;
            // Yields 1 for true and 0 for false, which agrees with equals on the flag.
            return b1 != 0 ? 1 : b1;
        }

        @Override
        public final String toString() {
            return "PasswordFocusChanged(force=" + force + ")";
        }
    }
}
