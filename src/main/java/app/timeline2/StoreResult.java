/*
 * Carries the outcome of a store lookup as one of two value objects: Success holding a Store or
 * Failure holding an AppError, and callers branch with instanceof and read the public field. Both
 * compare their single field through Intrinsics.areEqual, which treats two nulls as equal, and
 * hash by that field's own hashCode.
 */
package app.timeline2;

import androidx.annotation.NonNull;
import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.Store;

import kotlin.jvm.internal.Intrinsics;

public interface StoreResult {
    final class Success implements StoreResult {
        public final Store store;

        public Success(Store store) {
            this.store = store;
        }

        @Override
        public boolean equals(Object obj) {
            // No identity shortcut is needed here: instanceof already rejects null and the other
            // result type, so a Failure never equals a Success.
            if (!(obj instanceof Success)) return false;

            Success other = (Success) obj;
            if (!Intrinsics.areEqual(this.store, other.store)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return store.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "Success(store=" + store + ")";
        }
    }

    final class Failure implements StoreResult {
        public final AppError error;

        public Failure(AppError error) {
            this.error = error;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Failure)) return false;

            Failure other = (Failure) obj;
            if (!Intrinsics.areEqual(this.error, other.error)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return error.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "Failure(error=" + error + ")";
        }
    }
}
