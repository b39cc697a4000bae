/*
 * Events raised by the birth-date screen, written as value classes with Kotlin data-class style
 * equals, hashCode and toString. There are three of them: a personal-auth request carrying the
 * date as text, a focus change, and a new LocalDate value. Equality compares the field each event
 * carries, so two events built from the same date string or date are equal.
 */
package app.birthdate;

import kotlin.jvm.internal.Intrinsics;
import app.util.MiscHelpers;

import java.time.LocalDate;

public interface BirthdateEvent {

    public static final class GetPersonalAuth implements BirthdateEvent {

        public final String birthOfDate;

        /**
         * birthOfDate must be non-null, because hashCode calls it directly, even though equals
         * accepts null through Intrinsics.areEqual.
         */
        public GetPersonalAuth(String birthOfDate) {
            super();
            this.birthOfDate = birthOfDate;
        }

        @Override
        public final boolean equals(java.lang.Object p) {
            if (this != p) {
                String value = this.birthOfDate;
                return p instanceof GetPersonalAuth && Intrinsics.areEqual(value, ((GetPersonalAuth) p).birthOfDate);
            } else {
                return true;
            }
        }

        @Override
        public final String toString() {
            return "GetPersonalAuth(birthOfDate=" + this.birthOfDate + ")";
        }

        @Override
        public final int hashCode() { return this.birthOfDate.hashCode(); }
    }

    public static final class DateFocusChanged implements BirthdateEvent {

        /**
         * Always true, so every DateFocusChanged equals every other and all of them hash to 1.
         */
        public final boolean force = true;

        @Override
        public final boolean equals(java.lang.Object p) {
            if (this != p) {
                boolean value = this.force;
                return p instanceof BirthdateEvent.DateFocusChanged
                        && value == ((DateFocusChanged) p).force;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            boolean value = force;
            return value ? 1 : (value ? 1 : 0);
        }

        @Override
        public final String toString() {
            return MiscHelpers.concatStringBoolean("DateFocusChanged(force=", force, ")");
        }

    }

    public final class BirthDateChanged implements BirthdateEvent {

        public final java.time.LocalDate value;

        public BirthDateChanged(LocalDate value) {
            super();
            this.value = value;
        }

        @Override
        public final boolean equals(java.lang.Object p) {
            if (this != p)
                return p instanceof BirthDateChanged && Intrinsics.areEqual(this.value, ((BirthDateChanged) p).value);
            else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            // A null date is allowed here; it hashes to 0 and equals another event that also holds
            // a null date.
            java.time.LocalDate date = this.value;
            return date != null ? date.hashCode() : 0;
        }

        @Override
        public final String toString() {
            return "BirthDateChanged(value=" + this.value + ")";
        }

    }

}
