/*
 * Store state for a failed request, wrapping an AppError. Equality and hashing use only that
 * error, and the string form is built by TextHelpers.concatStringError.
 */
package app.navigation.store;

import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.internal.Intrinsics;
import app.util.TextHelpers;

public final class StoreFailure implements StoreState {
    public final AppError error;

    public StoreFailure(AppError appError) {
        this.error = appError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StoreFailure)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, ((StoreFailure) obj).error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        // The prefix reads Failure, not StoreFailure.
        return TextHelpers.concatStringError("Failure(error=", this.error, ")");
    }
}
