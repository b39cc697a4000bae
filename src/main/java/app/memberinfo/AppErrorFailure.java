/*
 * Validation event wrapping a non-null AppError, with equality and hash taken from that error.
 */
package app.memberinfo;

import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.internal.Intrinsics;
import app.util.TextHelpers;

public final class AppErrorFailure implements MemberInfoValidationEvent {
    public final AppError appError;

    public AppErrorFailure(AppError appError) {
        // Null is rejected here, which lets hashCode call appError.hashCode without a guard.
        Intrinsics.checkNotNullParameter(appError, "appError");
        this.appError = appError;
    }

    @Override
    public String toString() {
        return TextHelpers.concatStringError("Failure(appError=", appError, ")");
    }

    @Override
    public int hashCode() {
        return this.appError.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Returns true for the same instance, or for another AppErrorFailure with an equal
        // appError. An AppErrorResult holding the same error fails the class test and is not
        // equal.
        if (this != other) {
            if (other instanceof AppErrorFailure) {
                AppErrorFailure appErrorFailure = (AppErrorFailure) other;
                if (Intrinsics.areEqual(this.appError, appErrorFailure.appError)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
