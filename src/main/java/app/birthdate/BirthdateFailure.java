/*
 * Failure state of the birth-date flow, holding the AppError behind it; two failures are equal
 * when their errors are equal.
 */
package app.birthdate;

import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.internal.Intrinsics;
import app.util.TextHelpers;

public final class BirthdateFailure implements BirthdateState {

    public final com.torronor.majica.domain.model.AppError error;

    public BirthdateFailure(AppError error) {
        super();
        this.error = error;
    }

    @Override
    public final boolean equals(java.lang.Object p) {
        AppError value = this.error;
        return p instanceof BirthdateFailure && Intrinsics.areEqual(value, ((BirthdateFailure) p).error);
    }

    @Override
    public final int hashCode() {
        // error must be non-null, since this dereferences it, although equals accepts null.
        return this.error.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return TextHelpers.concatStringError("Failure(error=", error, ")");
    }


}
