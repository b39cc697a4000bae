/*
 * Models the outcomes of a card authentication attempt as value types. A success carries the
 * returned CardAuth plus the card and PIN strings, and a failure carries an AppError. Two further
 * classes hold validation results, one for the PIN field and one for the card field. Each class
 * defines equality like a Kotlin data class, comparing fields with Intrinsics.areEqual so that two
 * null fields count as equal. The validation results hold a Function0 that yields the error set
 * when invoked, rather than the set itself.
 */
package app.auth.cardauth;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.CardAuth;
import com.torronor.majica.features.auth.cardauth.CardAuthUIState;

import java.util.Set;

public interface CardAuthResult {

    final class CardAuthSuccess implements CardAuthResult {
        public final CardAuth cardAuth;
        public final String cardNumber;
        public final String pinNumber;

        /**
         * All three arguments are rejected when null: checkNotNullParameter throws before any
         * field is assigned.
         */
        public CardAuthSuccess(CardAuth cardAuth, String cardNumber, String pinNumber) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardAuth, "cardAuth");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardNumber, "cardno");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pinNumber, "pinno");
            this.cardAuth = cardAuth;
            this.cardNumber = cardNumber;
            this.pinNumber = pinNumber;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CardAuthResult.CardAuthSuccess)) {
                return false;
            }
            CardAuthResult.CardAuthSuccess other = (CardAuthResult.CardAuthSuccess) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cardAuth, other.cardAuth)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cardNumber, other.cardNumber)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.pinNumber, other.pinNumber);
            }
        }

        public int hashCode() {
            // Combines the hashes with a multiplier of 31 over the same three fields equals
            // checks, so equal objects hash alike. For example, hashes cardAuth 1, cardNumber 2
            // and pinNumber 3 give (2 + 1*31)*31 + 3 = 1026.
            return (this.cardNumber.hashCode() + this.cardAuth.hashCode() * 31) * 31 + this.pinNumber.hashCode();
        }

        public String toString() {
            return new StringBuilder().append("Success(cardAuth=").append(this.cardAuth).append(", cardno=").append(this.cardNumber).append(", pinno=").append(this.pinNumber).append(")").toString();
        }
    }

    final class CardAuthFailure implements CardAuthResult {
        public final AppError error;

        public CardAuthFailure(AppError error) {
            this.error = error;
        }

        public boolean equals(Object obj) {
            // Equal only to another failure whose error is equal under areEqual.
            return this == obj || obj instanceof CardAuthResult.CardAuthFailure && kotlin.jvm.internal.Intrinsics.areEqual(this.error, ((CardAuthResult.CardAuthFailure) obj).error);
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public String toString() {
            return "Failure(error=" + error + ")";
        }
    }

    /**
     * Both validation classes implement this sub-interface, so an instanceof CardAuthValidation
     * test matches either one and no success or failure.
     */
    interface CardAuthValidation extends CardAuthResult {

        final class CardAuthPinValidation implements CardAuthResult.CardAuthValidation {
            /**
             * Holds a supplier, not a set: the errors are computed each time invoke() is called.
             * Equality compares the function objects themselves, not the sets they would produce.
             */
            public final kotlin.jvm.functions.Function0<Set<CardAuthUIState.CardAuthValidationError>> validationErrors;

            public CardAuthPinValidation(kotlin.jvm.functions.Function0 validationErrors) {
                this.validationErrors = validationErrors;
            }

            public boolean equals(Object obj) {
                return this == obj || obj instanceof CardAuthResult.CardAuthValidation.CardAuthPinValidation && kotlin.jvm.internal.Intrinsics.areEqual(this.validationErrors, ((CardAuthResult.CardAuthValidation.CardAuthPinValidation) obj).validationErrors);
            }

            public int hashCode() {
                return this.validationErrors.hashCode();
            }

            public String toString() {
                return "Pinno(validationErrors=" + validationErrors + ")";
            }
        }

        /**
         * Same shape as CardAuthPinValidation, with only the type and the toString label
         * differing. Because equals checks for this exact class, a card result never equals a PIN
         * result.
         */
        final class CardAuthCardValidation implements CardAuthResult.CardAuthValidation {
            public final kotlin.jvm.functions.Function0<Set<CardAuthUIState.CardAuthValidationError>> validationErrors;

            public CardAuthCardValidation(kotlin.jvm.functions.Function0 validationErrors) {
                this.validationErrors = validationErrors;
            }

            public boolean equals(Object obj) {
                return this == obj || obj instanceof CardAuthResult.CardAuthValidation.CardAuthCardValidation && kotlin.jvm.internal.Intrinsics.areEqual(this.validationErrors, ((CardAuthResult.CardAuthValidation.CardAuthCardValidation) obj).validationErrors);
            }

            public int hashCode() {
                return this.validationErrors.hashCode();
            }

            public String toString() {
                return "Card(validationErrors=" + this.validationErrors + ")";
            }
        }
    }
}
