/*
 * Defines confirm-screen actions; Submit carries a card number and PIN and is compared by value,
 * so two submits with equal strings are equal and hash alike.
 */
package app.integrate.confirm;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public interface ConfirmAction {
    public static final class Submit implements ConfirmAction {
        public final String cardNo;
        public final String cardPin;

        /**
         * Both arguments are checked for null before assignment and rejected with an exception, so
         * equals and hashCode can rely on non-null fields.
         */
        public Submit(@NotNull String cardNo, @NotNull String cardPin) {
            Intrinsics.checkNotNullParameter(cardNo, "cardNo");
            Intrinsics.checkNotNullParameter(cardPin, "cardPin");
            this.cardNo = cardNo;
            this.cardPin = cardPin;
        }

        @Override
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Submit)) {
                return false;
            }
            Submit submit = (Submit) object;
            // Intrinsics.areEqual compares with null-safe equals; the card numbers are compared
            // first, then the PINs.
            if (!Intrinsics.areEqual(this.cardNo, submit.cardNo)) {
                return false;
            }
            return Intrinsics.areEqual(this.cardPin, submit.cardPin);
        }

        @Override
        public int hashCode() {
            // Combines the hashes as 31 times the card number's hash plus the PIN's hash, wrapping
            // on int overflow; with hashes 1 and 2 the result is 33.
            int result = this.cardNo.hashCode();
            int hash = result * 31;
            result = this.cardPin.hashCode();
            hash += result;
            return hash;
        }

        @NotNull
        @Override
        public String toString() {
            return "Submit(cardNo=" + this.cardNo + ", cardPin=" + this.cardPin + ")";
        }
    }
}
