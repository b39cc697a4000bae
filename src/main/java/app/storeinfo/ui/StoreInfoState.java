/*
 * Store info screen states: a single shared Loading object and a Failure that carries a non-null
 * AppError. Failure compares, hashes and prints by its error alone, so two failures holding equal
 * errors are equal.
 */
package app.storeinfo.ui;

import com.torronor.majica.domain.model.AppError;

import app.util.TextHelpers;

public interface StoreInfoState {

    final class Loading implements StoreInfoState {
        /**
         * The only instance; Loading defines no equals, so comparisons are by reference.
         */
        public static final Loading INSTANCE = new Loading();
    }

    final class Failure implements StoreInfoState {
        public final AppError error;

        public Failure(AppError error) {
            // A null error is rejected when the Failure is built, so hashCode never meets null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        /**
         * Two failures are equal when their errors are equal under kotlin.jvm.internal.Intrinsics.areEqual, consistent with
         * hashCode.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failure))
                return false;

            Failure failure = (Failure) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(error, failure.error))
                return false;

            return true;
        }

        public int hashCode() {
            return error.hashCode();
        }

        public String toString() {
            return TextHelpers.concatStringError("Failure(error=", error, ")");
        }
    }
}
