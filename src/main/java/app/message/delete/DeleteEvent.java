/*
 * One-off outcomes of the delete flow: either a request to delete a set of message ids, or a
 * failure carrying an AppError. Both compare by value.
 */
package app.message.delete;

import com.torronor.majica.domain.model.AppError;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;


public interface DeleteEvent {

    final class DeleteMessage implements DeleteEvent {
        /**
         * Set equality ignores order and duplicates, so {1,2} and {2,1} give equal events.
         */
        public final Set<Integer> ids;

        public DeleteMessage(Set<Integer> ids) {
            // A null id set is rejected, but an empty set is accepted.
            Intrinsics.checkNotNullParameter(ids, "ids");
            this.ids = ids;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DeleteEvent.DeleteMessage)) {
                return false;
            }
            DeleteEvent.DeleteMessage other = (DeleteEvent.DeleteMessage) o;
            if (!Intrinsics.areEqual(ids, other.ids)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Same value as the set's hash, which keeps it consistent with the set-based equals.
            return ids.hashCode();
        }

        @Override
        public final String toString() {
            return "DeleteMessage(ids=" + ids + ")";
        }
    }


    final class Failure implements DeleteEvent {
        public final AppError error;

        @Override
        public final String toString() {
            return "Failure(error=" + error + ")";
        }

        public Failure(AppError error) {
            // The error must be non-null. Equality and hashing below delegate to AppError's own
            // methods.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DeleteEvent.Failure)) {
                return false;
            }
            DeleteEvent.Failure other = (DeleteEvent.Failure) o;
            if (!Intrinsics.areEqual(error, other.error)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return error.hashCode();
        }
    }

}
