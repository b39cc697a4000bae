/*
 * Outcome of a store change: SuccessResult holds the Store and FailureResult holds the AppError.
 * Both are value types whose equality and hash follow their one field, so two results with equal
 * payloads compare equal and hash alike.
 */
package app.changestore;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.Store;

import app.charge.Checks;
import app.util.TextHelpers;

public interface ChangeStoreResult {
    public static final class FailureResult implements ChangeStoreResult {
        public final AppError error;

        public FailureResult(AppError error) {
            this.error = error;
        }

        @Override
        public String toString() {
            return TextHelpers.concatStringError("Failure(error=", error, ")");
        }

        @Override
        public int hashCode() {
            // Calls hashCode on error directly, so this needs a non-null error, although the
            // constructor does not check it.
            return this.error.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            // The same instance gives true. A null or non-FailureResult argument fails the
            // instanceof test and gives false. Otherwise the two errors are compared through
            // Checks.areEqual.
            if (this != other) {
                if (other instanceof ChangeStoreResult.FailureResult) {
                    ChangeStoreResult.FailureResult failure = (ChangeStoreResult.FailureResult) other;
                    if (Checks.areEqual(this.error, failure.error)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

    }

    public static final class SuccessResult implements ChangeStoreResult {
        public final Store store;

        public SuccessResult(Store store) {
            this.store = store;
        }

        @Override
        public String toString() {
            return "UpdateMyStoreFavoriteSuccess(store=" + this.store + ")";
        }

        @Override
        public int hashCode() {
            Store store = this.store;
            // A null store hashes to 0, so a SuccessResult without a store still has a stable
            // hash.
            return store == null ? 0 : store.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SuccessResult)) {
                return false;
            } else {
                SuccessResult success = (SuccessResult) other;
                // The stores are compared through Checks.areEqual, in step with the hash above,
                // which also depends only on the store.
                if (Checks.areEqual(this.store, success.store)) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }
}
