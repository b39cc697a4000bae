/*
 * Outcome of a money charge: Success carries MoneyChargeInformationArgs and Failure carries an
 * AppError. Each variant is a value class whose equals, hashCode and toString depend only on its
 * single field.
 */
package tabpayment;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.navigator.args.MoneyChargeInformationArgs;

public interface MoneyChargeResult {

    final class Success implements MoneyChargeResult {
        public final MoneyChargeInformationArgs moneyChargeInformationArgs;

        @Override
        public final boolean equals(Object o) {
            MoneyChargeInformationArgs args = moneyChargeInformationArgs;
            // Intrinsics.areEqual is null-tolerant, so equality rests entirely on the wrapped
            // args. Two Success values with equal args therefore act as the same key in hash-based
            // collections.
            return o instanceof Success && kotlin.jvm.internal.Intrinsics.areEqual(args, ((Success) o).moneyChargeInformationArgs);
        }

        public Success(MoneyChargeInformationArgs moneyChargeInformationArgs) {
            this.moneyChargeInformationArgs = moneyChargeInformationArgs;
        }

        @Override
        public final int hashCode() {
            return moneyChargeInformationArgs.hashCode();
        }

        @Override
        public final String toString() {
            return "Success(moneyChargeInformationArgs=" + moneyChargeInformationArgs + ")";
        }
    }

    final class Failure implements MoneyChargeResult {
        public final AppError error;

        @Override
        public final boolean equals(Object o) {
            AppError error = this.error;
            // Failures compare by their AppError alone, so two failures with equal errors are
            // equal even if they are separate instances.
            return o instanceof Failure && kotlin.jvm.internal.Intrinsics.areEqual(error, ((Failure) o).error);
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
