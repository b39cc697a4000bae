/*
 * Result values for the my-store update: Success carries a Store and Failure an AppError, and each
 * is compared by its single field.
 */
package melrorex;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.Store;

import kotlin.jvm.internal.Intrinsics;
import app.util.TextHelpers;

public interface UpdateMyStoreResult {

    final class Success implements UpdateMyStoreResult {
        public final Store store;

        public Success(Store store) {
            this.store = store;
        }

        @Override
        public final boolean equals(Object other) {
            return other instanceof Success &&
                    Intrinsics.areEqual(store, ((Success) other).store);
        }

        @Override
        public final int hashCode() {
            // A null store is allowed here and hashes to 0, consistent with equals treating two
            // null stores as equal.
            return (this.store == null) ? 0 : this.store.hashCode();
        }

        @Override
        public final String toString() {
            return "UpdateMyStoreSuccess(store=" + this.store + ')';
        }
    }

    final class Failure implements UpdateMyStoreResult {
        public final AppError error;

        @Override
        public final boolean equals(Object other) {
            return other instanceof Failure &&
                    Intrinsics.areEqual(error, ((Failure) other).error);
        }


        @Override
        public final String toString() {
            return TextHelpers.concatStringError("Failure(error=", this.error, ")");
        }

        public Failure(AppError error) {
            this.error = error;
        }

        @Override
        public final int hashCode() {
            // Hashing reads error directly, so a Failure should only be hashed with a non-null
            // error, even though equals itself tolerates null.
            return this.error.hashCode();
        }
    }

}
