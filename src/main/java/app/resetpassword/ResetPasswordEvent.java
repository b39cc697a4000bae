/*
 * Defines the events the reset-password screen sends to its view model: birthdate edits, email
 * edits, email focus changes, and a NoOp singleton. Each of the three data events has equality and
 * a hash based on its single field, so two identical events compare equal.
 */
package app.resetpassword;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import app.util.MiscHelpers;

import java.time.LocalDate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResetPasswordEvent {

    static final class BirthdateChanged implements ResetPasswordEvent {

        @Nullable
        public final LocalDate birthdate;

        public BirthdateChanged(
                @Nullable LocalDate birthdate
        ) {
            this.birthdate = birthdate;
        }

        @Override
        public boolean equals(Object o) {
            LocalDate birthdate = this.birthdate;
            // Two events with null birthdates are equal through areEqual, and a null birthdate
            // hashes to 0.
            return o instanceof BirthdateChanged && Intrinsics.areEqual(birthdate, ((BirthdateChanged) o).birthdate);
        }

        @Override
        public int hashCode() {
            LocalDate birthdate = this.birthdate;
            return birthdate == null ? 0 : birthdate.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "BirthdateChanged(value=" + this.birthdate + ")";
        }
    }

    static final class EmailChanged implements ResetPasswordEvent {
        @NotNull
        public final String email;

        public EmailChanged(@NotNull String email) {
            this.email = email;
        }

        public boolean equals(@Nullable Object o) {
            String email = this.email;
            return o instanceof EmailChanged && Intrinsics.areEqual(email, ((EmailChanged) o).email);
        }

        @Override
        public int hashCode() {
            return this.email.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            return "EmailChanged(value=" + this.email + ")";
        }
    }

    final class EmailFocusChanged implements ResetPasswordEvent {
        public final boolean focused;

        /**
         * The parameter named force is stored as focused, and toString prints it under the label
         * force.
         */
        public EmailFocusChanged(boolean force) {
            this.focused = force;
        }

        @Override
        public final boolean equals(Object o) {
            boolean focused = this.focused;
            return o instanceof EmailFocusChanged && focused == ((EmailFocusChanged) o).focused;
        }

        @Override
        public final int hashCode() {
            int hash = this.focused ? 1 : 0;
            // Gives 1 for true and 0 for false; the conditional leaves both values unchanged.
            return hash != 0 ? 1 : hash;
        }

        @Override
        public final String toString() {
            return MiscHelpers.concatStringBoolean("EmailFocusChanged(force=", this.focused, ")");
        }
    }

    /**
     * NoOp has no fields and keeps Object identity equality, so only the same instance compares
     * equal. INSTANCE is the shared one.
     */
    final class NoOp implements ResetPasswordEvent {
        @NotNull
        public static final NoOp INSTANCE = new NoOp();
    }
}
