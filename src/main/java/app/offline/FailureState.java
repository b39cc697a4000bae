/*
 * OfflineState variant that carries the AppError behind a failure. The error must be non-null at
 * construction, and it drives equality, hash code and the text form, so two failures with equal
 * errors compare equal.
 */
package app.offline;

import kotlin.jvm.internal.Intrinsics;
import app.util.TextHelpers;

import com.torronor.majica.domain.model.AppError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FailureState implements OfflineState {
    public String toString() {
        return TextHelpers.concatStringError("Failure(appError=", appError, ")");
    }

    @NotNull
    public final AppError appError;

    public FailureState(@NotNull final AppError appError) {
        Intrinsics.checkNotNullParameter(appError, "appError");
        this.appError = appError;
    }

    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FailureState)) {
            return false;
        } else {
            final FailureState failureState = (FailureState) o;
            // Both sides are non-null here because of the constructor check, so this reduces to
            // the errors' own equals.
            return Intrinsics.areEqual(this.appError, failureState.appError);
        }
    }

    public int hashCode() {
        return this.appError.hashCode();
    }
}
