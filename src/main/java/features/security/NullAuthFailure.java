/*
 * Error-less AuthStep failure whose instances are all equal to each other and print as
 * Failure(error=null).
 */
package features.security;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class NullAuthFailure implements AuthState.AuthStep {

    @Override
    public final boolean equals(Object o) {
        boolean isSameType = o instanceof NullAuthFailure;
        boolean result = false;
        if (isSameType) {
            Objects.requireNonNull((NullAuthFailure) o);
            // Both sides are null, so this always holds. The result is true exactly when o is a
            // NullAuthFailure.
            if (Intrinsics.areEqual((Object) null, (Object) null)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // There is no error value to hash; all instances share one hash code.
        return 0;
    }

    @Override
    public final String toString() {
        return "Failure(error=null)";
    }
}
