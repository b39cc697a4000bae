/*
 * A MyPageResult carrying one AppError; two instances are equal when their errors are equal.
 */
package app.mypage2;

import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.internal.Intrinsics;

public final class AppFailure implements MyPageResult {
    public final AppError error;

    public AppFailure(AppError error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AppFailure)) return false;
        AppFailure that = (AppFailure) object;
        if (!Intrinsics.areEqual(this.error, that.error)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return error.hashCode();
    }

    @Override
    public String toString() {
        // The label reads Failure, not AppFailure, so this text looks the same as the output of
        // ProfileFailure and BiometricFailure.
        return "Failure(error=" + error + ")";
    }
}
