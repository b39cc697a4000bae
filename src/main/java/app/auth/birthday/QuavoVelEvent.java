/*
 * Defines two events: BirthdateChanged, which carries a LocalDate and compares by value, and
 * Empty, a shared singleton that keeps Object's identity equality.
 */
package app.auth.birthday;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public interface QuavoVelEvent {

    final class BirthdateChanged implements QuavoVelEvent {
        public final LocalDate birthdate;

        public BirthdateChanged(LocalDate birthdate) {
            this.birthdate = birthdate;
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof BirthdateChanged && Intrinsics.areEqual(this.birthdate, ((BirthdateChanged) o).birthdate);
        }

        @Override
        public final int hashCode() {
            // A null birthdate hashes to 0, which matches equals, since equals treats two null
            // dates as equal.
            return this.birthdate == null ? 0 : this.birthdate.hashCode();
        }

        @Override
        public final String toString() {
            return "BirthdateChanged(value=" + this.birthdate + ")";
        }
    }

    final class Empty implements QuavoVelEvent {
        public static final Empty INSTANCE = new Empty();
    }

}
