/*
 * Result types for the confirm step: Failure wraps an AppError and is compared by that error,
 * while Success wraps the finished integration result.
 */
package app.integrate.confirm;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaIntegrateFinish;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util.TextHelpers;

public interface ConfirmResult {
    public static final class Failure implements ConfirmResult {
        /**
         * Compared by null-safe equality; hashCode calls error.hashCode, so it needs a non-null
         * error.
         */
        public final AppError error;

        public Failure(AppError error) {
            this.error = error;
        }

        @Override
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Failure)) {
                return false;
            }
            Failure failure = (Failure) object;
            return Intrinsics.areEqual(this.error, failure.error);
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            // The text is built by the helper from the prefix, the error and the closing
            // parenthesis.
            return TextHelpers.concatStringError("Failure(error=", this.error, ")");
        }
    }


    /**
     * Does not override equals or hashCode, so two Success instances are equal only if they are
     * the same object.
     */
    public static final class Success implements ConfirmResult {
        public final MajicaIntegrateFinish result;

        public Success(@NotNull MajicaIntegrateFinish result) {
            // A null result is rejected with an exception before assignment.
            Intrinsics.checkNotNullParameter(result, "majicaIntegrateFinish");
            this.result = result;
        }
    }

}
