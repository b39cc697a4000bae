/*
 * Failure case of the member-contact result type, wrapping the AppError that caused it.
 */
package membercontact;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.domain.model.AppError;

public final class MemberContactFailure implements MemberContactResult {
    public final AppError error;

    public MemberContactFailure(AppError appError) {
        this.error = appError;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is decided by the type and the error alone, with no identity shortcut. hashCode
        // throws NullPointerException if error is null.
        return (obj instanceof MemberContactFailure) && Intrinsics.areEqual(this.error, ((MemberContactFailure) obj).error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return ("Failure(error=" + this.error + ")");
    }
}
