/*
 * The events the sign-up view model receives through dispatch. Three events carry the current text
 * of the phone, password and confirmation fields, and three carry a force flag for focus changes
 * on those same fields. Submit has no state and is a single shared instance. Each event with data
 * defines equality, hashing and toString over its one field, so two events of the same type with
 * the same value compare equal. The text events expect non-null strings, and the text watchers
 * supply them by replacing null with an empty string.
 */
package app.navigation.signup;

import app.util.MiscHelpers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SignUpEvent {
    /**
     * Carries the phone field's full text; PhoneTextWatcher creates one on every edit.
     */
    final class PhoneNumberChanged implements SignUpEvent {

        @NotNull
        public final String value;

        public PhoneNumberChanged(@NotNull String value) {

            this.value = value;
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            String current = this.value;
            // areEqual tolerates null, so equality holds only for the same event type with equal
            // strings.
            return other instanceof PhoneNumberChanged &&
                    kotlin.jvm.internal.Intrinsics.areEqual(current, ((PhoneNumberChanged) other).value);
        }

        @NotNull
        public String toString() {
            return "PhoneNumberChanged(value=" + this.value + ")";
        }
    }

    /**
     * Holds the whole password text, which PasswordTextWatcher sends on each change.
     */
    final class PasswordChanged implements SignUpEvent {

        @NotNull
        public final String value;

        public PasswordChanged(@NotNull String value) {

            this.value = value;
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            String current = this.value;
            return other instanceof PasswordChanged &&
                    kotlin.jvm.internal.Intrinsics.areEqual(current, ((PasswordChanged) other).value);
        }

        @NotNull
        public String toString() {
            return "PasswordChanged(value=" + this.value + ")";
        }
    }

    /**
     * Holds the confirmation text, which PasswordConfirmTextWatcher dispatches.
     */
    final class PasswordConfirmationChanged implements SignUpEvent {

        @NotNull
        public final String value;

        public PasswordConfirmationChanged(@NotNull String value) {

            this.value = value;
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            String current = this.value;
            return other instanceof PasswordConfirmationChanged &&
                    kotlin.jvm.internal.Intrinsics.areEqual(current, ((PasswordConfirmationChanged) other).value);
        }

        @NotNull
        public String toString() {
            return "PasswordConfirmationChanged(value=" + this.value + ")";
        }
    }

    /**
     * FieldFocusChangeListener sends this with force true on every phone focus change except a
     * gain of focus on an empty field.
     */
    final class PhoneFocusChanged implements SignUpEvent {

        public final boolean force;

        public PhoneFocusChanged(boolean force) {

            this.force = force;
        }

        public int hashCode() {
            // Only two hash values exist: 1 for true and 0 for false.
            return this.force ? 1 : 0;
        }

        public boolean equals(@Nullable Object other) {
            boolean current = this.force;
            return other instanceof PhoneFocusChanged &&
                    current == ((PhoneFocusChanged) other).force;
        }

        @NotNull
        public String toString() {
            return MiscHelpers.concatStringBoolean("PhoneFocusChanged(force=", this.force, ")");
        }
    }

    /**
     * Same shape as PhoneFocusChanged, but for the password field.
     */
    final class PasswordFocusChanged implements SignUpEvent {

        public final boolean force;

        public PasswordFocusChanged(boolean force) {

            this.force = force;
        }

        public int hashCode() {
            return this.force ? 1 : 0;
        }

        public boolean equals(@Nullable Object other) {
            boolean current = this.force;
            return other instanceof PasswordFocusChanged &&
                    current == ((PasswordFocusChanged) other).force;
        }

        @NotNull
        public String toString() {
            return MiscHelpers.concatStringBoolean("PasswordFocusChanged(force=", this.force, ")");
        }
    }

    /**
     * FieldFocusChangeListener dispatches this with force true for the confirmation field, except
     * when the field gains focus while empty.
     */
    final class PasswordConfirmFocusChanged implements SignUpEvent {

        public final boolean force;

        public PasswordConfirmFocusChanged(boolean force) {

            this.force = force;
        }

        public int hashCode() {
            return this.force ? 1 : 0;
        }

        public boolean equals(@Nullable Object other) {
            boolean current = this.force;
            return other instanceof PasswordConfirmFocusChanged &&
                    current == ((PasswordConfirmFocusChanged) other).force;
        }

        @NotNull
        public String toString() {
            return MiscHelpers.concatStringBoolean("PasswordConfirmFocusChanged(force=", this.force, ")");
        }
    }

    /**
     * Has no state, so the one INSTANCE is shared and is compared by identity through
     * Object.equals.
     */
    final class Submit implements SignUpEvent {

        public static final Submit INSTANCE = new Submit();
    }
}
