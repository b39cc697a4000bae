/*
 * View state that wraps one AppError and compares by value: two instances are equal when their
 * errors are equal under Intrinsics.areEqual, and hashCode is the error's hash. For its text,
 * toString passes "Failure(error=", the error and ")" to TextHelpers.concatStringError.
 */
package app.sms.security;

import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.internal.Intrinsics;
import app.util.TextHelpers;

public final class ResendFailure implements ViewState {
    public final AppError error;

    public ResendFailure(AppError error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ResendFailure)) return false;
        ResendFailure peer = (ResendFailure) obj;
        return Intrinsics.areEqual(this.error, peer.error);
    }

    @Override
    public int hashCode() {
        return error.hashCode();
    }

    @Override
    public String toString() {
        return TextHelpers.concatStringError("Failure(error=", error, ")");
    }
}
