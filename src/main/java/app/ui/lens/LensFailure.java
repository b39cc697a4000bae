/*
 * Immutable holder of one AppError for a lens failure. Equality, hashing and the string form are
 * all based on that error.
 */
package app.ui.lens;

import com.torronor.majica.domain.model.AppError;

public final class LensFailure {
    public final AppError error;

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof LensFailure && kotlin.jvm.internal.Intrinsics.areEqual(this.error, ((LensFailure)o).error));
    }

    @Override
    public final int hashCode() {
        // error must be non-null, or hashing throws.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(error=" + this.error + ")";
    }

    public LensFailure(final AppError error) {
        super();
        this.error = error;
    }
}
