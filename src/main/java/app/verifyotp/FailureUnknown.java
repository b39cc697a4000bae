package app.verifyotp;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failure state with no error. Any two instances are equal.
 */
public final class FailureUnknown implements VerifyOtpState {

    public boolean equals(Object obj) {
        return (obj instanceof FailureUnknown) && Intrinsics.areEqual((Object) null, (Object) null);
    }

    public int hashCode() {
        // There is no error value to hash; all instances share one hash code.
        return 0;
    }

    public String toString() {
        // Prints the same text as a Failure with a null error.
        return "Failure(error=null)";
    }
}
