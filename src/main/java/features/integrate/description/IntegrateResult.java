/*
 * Outcome of an integrate request: either a Success carrying the MajicaIntegrate payload or a
 * Failure carrying an AppError. Each case compares, hashes and prints by its single field, so
 * results with equal contents behave alike in sets, maps and state comparisons.
 */
package features.integrate.description;

import app.charge.Checks;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaIntegrate;

public interface IntegrateResult {
    final class Success implements IntegrateResult {
        public final MajicaIntegrate majicaIntegrate;

        @Override
        public final boolean equals(Object o) {
            MajicaIntegrate value = majicaIntegrate;
            // Equal only to another Success whose payload matches. A Failure with any error is
            // never equal.
            return o instanceof IntegrateResult.Success
                && Checks.areEqual(value, ((IntegrateResult.Success) o).majicaIntegrate);
        }

        public Success(MajicaIntegrate majicaIntegrate) {
            this.majicaIntegrate = majicaIntegrate;
        }

        @Override
        public final int hashCode() {
            return majicaIntegrate.hashCode();
        }

        @Override
        public final String toString() {
            return "Success(majicaIntegrate=" + majicaIntegrate + ")";
        }
    }

    final class Failure implements IntegrateResult {
        public final AppError error;

        @Override
        public final boolean equals(Object o) {
            AppError value = error;
            // Compared by error value only, so two failures with equal errors count as the same
            // result.
            return o instanceof IntegrateResult.Failure
                && Checks.areEqual(value, ((IntegrateResult.Failure) o).error);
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
