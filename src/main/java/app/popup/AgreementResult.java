/*
 * Models the outcome of an agreement update as either the shared Idle value or a Failure that
 * wraps an app error.
 */
package app.popup;

import com.torronor.majica.domain.model.AppError;

import java.util.Objects;

public interface AgreementResult {
    final class Idle implements AgreementResult {
        /**
         * Idle keeps identity equality, so this single instance is the value to compare against.
         */
        public static final AgreementResult.Idle INSTANCE = new AgreementResult.Idle();
    }

    final class Failure implements AgreementResult {
        public final AppError error;

        @Override
        public final boolean equals(Object o) {
            AppError error = this.error;
            // Two failures are equal when their errors are equal, including when both are null.
            return o instanceof AgreementResult.Failure && Objects.equals(error, ((AgreementResult.Failure) o).error);
        }

        @Override
        public final String toString() {
            return "Failure(error=" + error + ")";
        }

        public Failure(AppError error) {
            this.error = error;
        }

        @Override
        public final int hashCode() {
            return error.hashCode();
        }
    }
}
