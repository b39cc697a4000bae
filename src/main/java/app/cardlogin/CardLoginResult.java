/*
 * Outcomes of the card login flow. They cover field validation failures for the card number and
 * for the pinno, a success carrying CardAuth, and a failure carrying an AppError. Each variant
 * defines value equality, a hash and a labelled toString, so results can be compared and logged.
 */
package app.cardlogin;

import kotlin.jvm.internal.Intrinsics;
import app.util.TextHelpers;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.CardAuth;
import com.torronor.majica.features.auth.cardlogin.CardLoginUIState;

import java.util.Set;

/**
 * Card login result
 *
 */
public interface CardLoginResult {

    /**
     * Validation result for card login form
     *
     */
    interface CardLoginValidation extends CardLoginResult {
        /**
         * Card validation failed
         *
         * @property validationErrors Validation errors
         */
        final class CardValidationFailure implements CardLoginValidation {
            /**
             * Holds a Function0 that yields the error set, not the set itself; equality and
             * hashing work on the function object, not on the errors it would return.
             */
            public final kotlin.jvm.functions.Function0<Set<CardLoginUIState.CardLoginValidationError>> validationErrors;

            /**
             * Takes a raw Function0 and does no null check; a null value makes hashCode throw
             * NullPointerException.
             */
            public CardValidationFailure(kotlin.jvm.functions.Function0 validationErrors) {
                this.validationErrors = validationErrors;
            }

            @Override
            public final boolean equals(Object other) {
                kotlin.jvm.functions.Function0<Set<CardLoginUIState.CardLoginValidationError>> validationErrors = this.validationErrors;
                // Two failures are equal only when their function objects are equal, so two
                // separate lambdas returning the same set usually compare unequal.
                return other instanceof CardValidationFailure
                        && Intrinsics.areEqual(validationErrors, ((CardValidationFailure) other).validationErrors);
            }

            @Override
            public final int hashCode() {
                return validationErrors.hashCode();
            }

            @Override
            public final String toString() {
                // Prints the function object, not the errors, since the function is never invoked
                // here.
                return "Card(validationErrors=" + validationErrors + ")";
            }
        }

        /**
         * Pinno validation failed
         *
         * @property validationErrors Validation errors
         */
        final class PinnoValidationFailure implements CardLoginValidation {
            /**
             * Same shape as the card variant's field: a deferred supplier, compared as an object.
             */
            public final kotlin.jvm.functions.Function0<Set<CardLoginUIState.CardLoginValidationError>> validationErrors;

            public PinnoValidationFailure(kotlin.jvm.functions.Function0 validationErrors) {
                this.validationErrors = validationErrors;
            }

            @Override
            public final boolean equals(Object other) {
                kotlin.jvm.functions.Function0<Set<CardLoginUIState.CardLoginValidationError>> validationErrors = this.validationErrors;
                // Comparing against a CardValidationFailure is always false, even with the same
                // function, because of the type test.
                return other instanceof PinnoValidationFailure
                        && Intrinsics.areEqual(validationErrors, ((PinnoValidationFailure) other).validationErrors);
            }

            @Override
            public final int hashCode() {
                return validationErrors.hashCode();
            }

            @Override
            public final String toString() {
                return "Pinno(validationErrors=" + validationErrors + ")";
            }
        }
    }

    /**
     * Card login success result
     *
     * @property cardAuth Card authentication information
     */
    final class CardLoginSuccess implements CardLoginResult {
        /**
         * Never null, because the constructor rejects null.
         */
        public final CardAuth cardAuth;

        public CardLoginSuccess(CardAuth cardAuth) {
            // The only result variant here that rejects null at construction, throwing
            // NullPointerException through Intrinsics.
            Intrinsics.checkNotNullParameter(cardAuth, "cardAuth");
            this.cardAuth = cardAuth;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CardLoginSuccess)) {
                return false;
            }
            CardLoginSuccess cardLoginSuccess = (CardLoginSuccess) other;
            // Delegates to CardAuth's own equals through a null-tolerant comparison.
            if (!Intrinsics.areEqual(cardAuth, cardLoginSuccess.cardAuth)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return cardAuth.hashCode();
        }

        @Override
        public final String toString() {
            return "Success(cardAuth=" + cardAuth + ")";
        }
    }

    /**
     * Login failure
     *
     * @property error Error information
     */
    final class CardLoginFailure implements CardLoginResult {
        /**
         * Not null-checked; equality tolerates null, but hashCode would throw NullPointerException
         * on it.
         */
        public final AppError error;

        public CardLoginFailure(AppError error) {
            this.error = error;
        }

        @Override
        public final boolean equals(Object other) {
            AppError error = this.error;
            // No identity shortcut; an instanceof test followed by a null-tolerant comparison of
            // the errors.
            return other instanceof CardLoginFailure && Intrinsics.areEqual(error, ((CardLoginFailure) other).error);
        }

        @Override
        public final int hashCode() {
            return error.hashCode();
        }

        @Override
        public final String toString() {
            return TextHelpers.concatStringError("Failure(error=", error, ")");
        }
    }
}
