/*
 * Defines the set of sign-in inputs as implementations of one interface: a typed phone number, a
 * typed password, a focus change on either field, and a submit request. Four events carry one
 * field each and define equality, hashing and text by that field alone, so two events with the
 * same payload are interchangeable. Submit has no payload and is exposed as a single shared
 * instance.
 */
package app.signin;

import kotlin.jvm.internal.Intrinsics;
import app.util.MiscHelpers;

public interface SignInEvent {

    public static final class PhoneNumberChanged implements SignInEvent {
        /**
         * Unlike the validation results, the constructor does not check this for null.
         */
        public final String value;

        public PhoneNumberChanged(String value) {
            this.value = value;
        }

        /**
         * Equal only to another PhoneNumberChanged whose value matches, with Intrinsics.areEqual
         * also treating two null values as equal.
         */
        public final boolean equals(Object other) {
            boolean result;
            if (this != other) {
                if (other instanceof PhoneNumberChanged) {
                    PhoneNumberChanged event = (PhoneNumberChanged)other;
                    if (Intrinsics.areEqual(this.value, event.value)) {
                        result = true;
                        return result;
                    }
                }

                result = false;
            } else {
                result = true;
            }

            return result;
        }

        public final int hashCode() {
            // Dereferences value directly, so this call needs a non-null value even though equals
            // tolerates null.
            return this.value.hashCode();
        }

        public final String toString() {
            return "PhoneNumberChanged(value=" + this.value + ")";
        }
    }

    public static final class PasswordChanged implements SignInEvent {
        /**
         * Holds the typed password text, stored as passed in.
         */
        public final String value;

        public PasswordChanged(String value) {
            this.value = value;
        }

        /**
         * Same shape as PhoneNumberChanged.equals: identity first, then type, then value
         * comparison.
         */
        public final boolean equals( Object other) {
            boolean result;
            if (this != other) {
                if (other instanceof PasswordChanged) {
                    PasswordChanged event = (PasswordChanged)other;
                    if (Intrinsics.areEqual(this.value, event.value)) {
                        result = true;
                        return result;
                    }
                }

                result = false;
            } else {
                result = true;
            }

            return result;
        }

        public final int hashCode() {
            // Needs a non-null value, as in PhoneNumberChanged.
            return this.value.hashCode();
        }

        public final String toString() {
            return "PasswordChanged(value=" + this.value + ")";
        }
    }

    public static final class PhoneFocusChanged implements SignInEvent {
        /**
         * The single payload of this event; equality and hashing depend on it alone.
         */
        public final boolean force;

        public PhoneFocusChanged(boolean force) {
            this.force = force;
        }

        public final boolean equals( Object other) {
            boolean result;
            if (this != other) {
                if (other instanceof PhoneFocusChanged) {
                    PhoneFocusChanged event = (PhoneFocusChanged)other;
                    // Booleans are compared directly, so two events match exactly when both flags
                    // agree.
                    if (this.force == event.force) {
                        result = true;
                        return result;
                    }
                }

                result = false;
            } else {
                result = true;
            }

            return result;
        }

        public final int hashCode() {
            // True hashes to 1 and false to 0, keeping equal events on equal hashes.
            return this.force ? 1 : 0;
        }

        public final String toString() {
            // Produces text such as "PhoneFocusChanged(force=true)".
            return MiscHelpers.concatStringBoolean("PhoneFocusChanged(force=", this.force, ")");
        }
    }

    public static final class PasswordFocusChanged implements SignInEvent {
        /**
         * Same single-flag payload as PhoneFocusChanged, but for the password field.
         */
        public final boolean force;

        public PasswordFocusChanged(boolean force) {
            this.force = force;
        }

        public final boolean equals( Object other) {
            boolean result;
            if (this != other) {
                if (other instanceof PasswordFocusChanged) {
                    PasswordFocusChanged event = (PasswordFocusChanged)other;
                    // A PhoneFocusChanged with the same flag is not equal here, because the type
                    // check fails first.
                    if (this.force == event.force) {
                        result = true;
                        return result;
                    }
                }

                result = false;
            } else {
                result = true;
            }

            return result;
        }

        public final int hashCode() {
            return this.force ? 1 : 0;
        }

        public final String toString() {
            // Produces text such as "PasswordFocusChanged(force=false)".
            return MiscHelpers.concatStringBoolean("PasswordFocusChanged(force=", this.force, ")");
        }
    }

    /**
     * Does not override equals or hashCode, so comparisons are by identity and only INSTANCE
     * matches itself.
     */
    public static final class Submit implements SignInEvent {
        public static final SignInEvent.Submit INSTANCE;

        static {
            // Created once when the class is initialised, so every use of INSTANCE shares this
            // object.
            final SignInEvent.Submit submit =  new SignInEvent.Submit();
            INSTANCE = submit;
        }
    }
}
