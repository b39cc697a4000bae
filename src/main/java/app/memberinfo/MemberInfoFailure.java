/*
 * Validation failure that carries no data: any two instances are equal, every hash is 0, and
 * toString always prints Failure(appError=null).
 */
package app.memberinfo;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MemberInfoFailure implements MemberInfoValidationEvent {
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemberInfoFailure)) {
            return false;
        }
        MemberInfoFailure memberInfoFailure = (MemberInfoFailure) other;
        Objects.requireNonNull(memberInfoFailure);
        // Comparing null with null is always true, so equality reduces to the instanceof check
        // above.
        return Intrinsics.areEqual((Object) null, (Object) null);
    }

    public final int hashCode() {
        return 0;
    }

    public final String toString() {
        return "Failure(appError=null)";
    }
}
