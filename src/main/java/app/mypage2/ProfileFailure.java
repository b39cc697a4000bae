/*
 * A MyPageResult carrying one AppError; it equals another ProfileFailure whose error is equal.
 */
package app.mypage2;

import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileFailure implements MyPageResult {
    public final AppError error;

    public ProfileFailure(AppError error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // An AppFailure with the same error is not equal, because the instanceof check requires a
        // ProfileFailure.
        if (!(object instanceof ProfileFailure)) return false;
        ProfileFailure that = (ProfileFailure) object;
        if (!Intrinsics.areEqual(this.error, that.error)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return error.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(error=" + error + ")";
    }
}
