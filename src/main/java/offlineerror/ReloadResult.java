/*
 * Outcome of a reload: ReloadSuccess is a single shared instance without fields, and ReloadFailure
 * wraps the AppError that caused the failure, with value equality over that error.
 */
package offlineerror;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.domain.model.AppError;


public interface ReloadResult {
    final class ReloadSuccess implements ReloadResult {
        /**
         * Has no fields and no equals override, so code compares against INSTANCE by identity.
         */
        public static final ReloadSuccess INSTANCE = new ReloadSuccess();
    }

    final class ReloadFailure implements ReloadResult {
        public final AppError appError;

        public ReloadFailure(final AppError appError) {
            // A null error is rejected here, so appError is always set and hashCode can use it
            // without a check.
            Intrinsics.checkNotNullParameter(appError, "appError");
            this.appError = appError;
        }

        @Override
        public final String toString() {
            return "ReloadFailure(appError=" + this.appError + ")";
        }

        @Override
        public final int hashCode() {
            return this.appError.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReloadFailure)) {
                return false;
            }
            ReloadFailure otherFailure = (ReloadFailure) other;
            if (!Intrinsics.areEqual(this.appError, otherFailure.appError)) {
                return false;
            }
            return true;
        }
    }
}
