/*
 * Defines the outcomes the card authentication screen can be given: a confirmation carrying a
 * MajicaCalveRenConfirm, a failure carrying an AppError, or validation errors for the card number
 * or PIN field. Consumers tell the cases apart by type. The two validation variants share the
 * ValidationErrorsEffect subtype so they can be handled together. Their error sets travel as
 * Function0 suppliers and are produced only when the supplier is invoked.
 */
package app.calveren;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaCalveRenConfirm;
import com.torronor.majica.features.integrate.majica.card.CardAuthenticationUIState;

import java.util.Set;

public interface CardAuthEffect {
    // Confirmation result
    final class Confirmed implements CardAuthEffect {
        /**
         * Confirmed keeps Object's equals and hashCode, so two instances are equal only when they
         * are the same object.
         */
        public final MajicaCalveRenConfirm confirm;

        public Confirmed(MajicaCalveRenConfirm majicaCalveRenConfirm) {
            // A null argument is rejected here with an exception naming the parameter, so confirm
            // is never null after construction.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(majicaCalveRenConfirm, "majicaCalveRenConfirm");
            this.confirm = majicaCalveRenConfirm;
        }
    }

    // Failure
    final class Failure implements CardAuthEffect {
        public final AppError error;

        public Failure(AppError error) {
            // There is no null check here, unlike Confirmed; equals still copes with a null error
            // because areEqual is null-safe.
            this.error = error;
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof Failure && kotlin.jvm.internal.Intrinsics.areEqual(error, ((Failure) o).error);
        }

        @Override
        public final int hashCode() {
            return error.hashCode();
        }

        @Override
        public final String toString() {
            return "Failure(error=" + error + ")";
        }
    }

    // Validation errors
    interface ValidationErrorsEffect extends CardAuthEffect {
        final class CardNoValidationErrors implements ValidationErrorsEffect {
            /**
             * Holds a supplier rather than the set itself; the set of errors is obtained by
             * invoking it.
             */
            public final kotlin.jvm.functions.Function0<Set<CardAuthenticationUIState.AuthenticationValidateError>> validationErrors;

            public CardNoValidationErrors(kotlin.jvm.functions.Function0<Set<CardAuthenticationUIState.AuthenticationValidateError>> validationErrors) {
                this.validationErrors = validationErrors;
            }

            @Override
            public final boolean equals(Object o) {
                // Equality compares the supplier objects, not the sets they would return, so two
                // effects whose separate suppliers yield equal sets are equal only if the
                // supplier's own equals says so.
                return o instanceof CardNoValidationErrors
                        && kotlin.jvm.internal.Intrinsics.areEqual(validationErrors, ((CardNoValidationErrors) o).validationErrors);
            }

            @Override
            public final int hashCode() {
                return validationErrors.hashCode();
            }

            @Override
            public final String toString() {
                // Prints the supplier object rather than the error set, because the supplier is
                // never invoked here.
                return "CardNo(validationErrors=" + validationErrors + ")";
            }
        }

        final class CardPinValidationErrors implements ValidationErrorsEffect {
            public final kotlin.jvm.functions.Function0<Set<CardAuthenticationUIState.AuthenticationValidateError>> validationErrors;

            public CardPinValidationErrors(kotlin.jvm.functions.Function0<Set<CardAuthenticationUIState.AuthenticationValidateError>> validationErrors) {
                this.validationErrors = validationErrors;
            }

            @Override
            public final boolean equals(Object o) {
                // The comparison works the same way as in CardNoValidationErrors, but the
                // instanceof check means a CardPin effect never equals a CardNo effect, even when
                // both hold the same supplier.
                return o instanceof CardPinValidationErrors
                        && kotlin.jvm.internal.Intrinsics.areEqual(validationErrors, ((CardPinValidationErrors) o).validationErrors);
            }

            @Override
            public final int hashCode() {
                return validationErrors.hashCode();
            }

            @Override
            public final String toString() {
                return "CardPin(validationErrors=" + validationErrors + ")";
            }
        }
    }
}
