/*
 * Models the outcome of confirming account suspension: a shared Success instance or a Failure
 * carrying a non-null AppError.
 */
package suspendaccount;

import com.torronor.majica.domain.model.AppError;

public interface SuspendAccountConfirmResult {
    final class Success implements SuspendAccountConfirmResult {
        /**
         * Has no fields, so one instance serves every success and equality is by identity.
         */
        public static final Success instance = new Success();
    }

    final class Failure implements SuspendAccountConfirmResult {
        public Failure(AppError error) {
            super();
            // Rejects null at construction, so hashCode() and toString() can use error directly.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public String toString() {
            return "Failure(error=" + this.error + ")";
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof Failure)) {
                return false;
            } else {
                Failure other = (Failure) o;
                return kotlin.jvm.internal.Intrinsics.areEqual(this.error, other.error);
            }
        }

        public final  AppError error;
    }
}
