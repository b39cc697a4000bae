package app.sms.security;

import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.internal.Intrinsics;
import app.util.TextHelpers;

/**
 * Value-style view state that holds one AppError. equals compares only that error through
 * Intrinsics.areEqual, and hashCode delegates to it. toString hands "Failure(error=", the error
 * and ")" to TextHelpers.concatStringError.
 */
public final class VerifyFailure implements ViewState {
    public final AppError error;

    public VerifyFailure(AppError error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof VerifyFailure)) return false;
        VerifyFailure peer = (VerifyFailure) obj;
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
