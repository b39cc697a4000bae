/*
 * Outcome of a store search: either Selected, wrapping the chosen Store, or Failure, wrapping an
 * AppError. Both compare by their single field.
 */
package app.storesearch;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.Store;

public interface StoreSearchResult {

    final class Selected implements StoreSearchResult {

        public final Store store;

        public Selected(Store storePar) {
            this.store = storePar;
        }

        public String toString() {
            // The text is labelled StoreSelected rather than Selected.
            return ("StoreSelected(store=" + this.store) + ")";
        }

        public int hashCode() {
            // Requires a non-null store, or this throws NullPointerException, while equals accepts
            // null fields through Intrinsics.areEqual.
            return this.store.hashCode();
        }

        public boolean equals(Object obj) {
            return (obj instanceof Selected) && kotlin.jvm.internal.Intrinsics.areEqual(this.store, ((Selected) obj).store);
        }
    }

    final class Failure implements StoreSearchResult{

        public final AppError error;

        public Failure(AppError appError) {
            this.error = appError;
        }

        public String toString() {
            return "Failure(error=" + this.error + ")";
        }

        public int hashCode() {
            // As in Selected, a null error throws here.
            return this.error.hashCode();
        }

        public boolean equals(Object obj) {
            return (obj instanceof Failure) && kotlin.jvm.internal.Intrinsics.areEqual(this.error, ((Failure) obj).error);
        }
    }
}
