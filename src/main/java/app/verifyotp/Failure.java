/*
 * Verification state for a failure with a known error; equality and hash follow the wrapped
 * AppError.
 */
package app.verifyotp;

import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.internal.Intrinsics;
import app.util.TextHelpers;

public final class Failure implements VerifyOtpState {
    public final AppError error;

    public Failure(AppError appError) {
        this.error = appError;
    }

    public boolean equals(Object obj) {
        return (obj instanceof Failure) && Intrinsics.areEqual(this.error, ((Failure) obj).error);
    }

    public int hashCode() {
        return this.error.hashCode();
    }

    public String toString() {
        return TextHelpers.concatStringError("Failure(error=", this.error, ")");
    }
}
