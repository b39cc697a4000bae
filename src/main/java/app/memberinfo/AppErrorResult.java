/*
 * Validation event carrying a non-null AppError. It has the same shape as AppErrorFailure but is a
 * separate type with its own toString label.
 */
package app.memberinfo;

import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.internal.Intrinsics;
import app.util.TextHelpers;

public final class AppErrorResult implements MemberInfoValidationEvent {
    public final AppError appError;

    public AppErrorResult(AppError appError) {
        // Guarantees that appError is non-null, which hashCode relies on.
        Intrinsics.checkNotNullParameter(appError, "appError");
        this.appError = appError;
    }

    @Override
    public String toString() {
        return TextHelpers.concatStringError("Error(appError=", appError, ")");
    }

    @Override
    public int hashCode() {
        return this.appError.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails instanceof and gives false. Otherwise equality follows
        // Intrinsics.areEqual on the two errors.
        if (this != other) {
            if (other instanceof AppErrorResult) {
                AppErrorResult error = (AppErrorResult) other;
                if (Intrinsics.areEqual(this.appError, error.appError)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
