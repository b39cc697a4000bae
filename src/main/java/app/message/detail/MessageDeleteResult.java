/*
 * Outcome of deleting a message, held as one of two value types. DeleteSuccess carries an int
 * message id, and Failure carries the AppError that was reported. Both nested types compare, hash
 * and print by their single field, so two results with the same id, or with equal errors, are
 * equal.
 */
package app.message.detail;

import com.torronor.majica.domain.model.AppError;

public interface MessageDeleteResult {
    static final class DeleteSuccess implements MessageDeleteResult {
        public final int messageId;

        public DeleteSuccess(int messageId) {
            this.messageId = messageId;
        }

        @Override
        public final int hashCode() {
            // Integer.hashCode returns the value itself; for example, id 42 hashes to 42.
            return Integer.hashCode(this.messageId);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DeleteSuccess)) {
                return false;
            } else {
                DeleteSuccess otherResult = (DeleteSuccess) other;
                return this.messageId == otherResult.messageId;
            }
        }

        @Override
        public final String toString() {
            return "DeleteSuccess(messageId=" + this.messageId + ")";
        }
    }

    static final class Failure implements MessageDeleteResult {
        public final AppError error;

        public Failure(AppError error) {
            // A null error throws at construction, so error is never null and hashCode and
            // toString can use it without checks.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Failure)) {
                return false;
            } else {
                Failure otherResult = (Failure) other;
                // Equality is delegated to AppError's own equals.
                return kotlin.jvm.internal.Intrinsics.areEqual(this.error, otherResult.error);
            }
        }

        @Override
        public final String toString() {
            return "Failure(error=" + this.error + ")";
        }
    }
}
