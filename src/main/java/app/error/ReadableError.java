/*
 * Holds an error in displayable form: a message, an optional link and button taken from an API
 * error, and flags for maintenance, app authentication, offline and cancelled-call cases. It is a
 * plain value class with field-by-field equality, hashing and toString.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;
import app.util.MiscHelpers;

import com.torronor.majica.domain.model.AppError;

public final class ReadableError {
    public final String message;
    public final AppError.ApiException.Link link;
    public final AppError.ApiException.ErrorButton button;
    public final boolean isMaintenanceError;
    public final boolean isAppAuthError;
    public final boolean isOfflineError;
    public final boolean isCallCancellation;

    public ReadableError(String message, AppError.ApiException.Link link, AppError.ApiException.ErrorButton errorButton, boolean isMaintenanceError, boolean isAppAuthError, boolean isOfflineError, boolean isCallCancellation) {
        this.message = message;
        this.link = link;
        this.button = errorButton;
        this.isMaintenanceError = isMaintenanceError;
        this.isAppAuthError = isAppAuthError;
        this.isOfflineError = isOfflineError;
        this.isCallCancellation = isCallCancellation;
    }

    /**
     * Shortcut for errors without a link or button; both are passed as null to the full
     * constructor.
     */
    public ReadableError(String message, boolean isMaintenanceError, boolean isAppAuthError, boolean isOfflineError, boolean isCallCancellation) {
        this(message, (AppError.ApiException.Link) null, (AppError.ApiException.ErrorButton) null, isMaintenanceError, isAppAuthError, isOfflineError, isCallCancellation);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadableError)) {
            return false;
        }

        ReadableError readableError = (ReadableError) other;
        // Every field takes part in the comparison; message, link and button are compared
        // null-aware, the flags directly.
        return Intrinsics.areEqual(this.message, readableError.message) && Intrinsics.areEqual(this.link, readableError.link) && Intrinsics.areEqual(this.button, readableError.button) && this.isMaintenanceError == readableError.isMaintenanceError && this.isAppAuthError == readableError.isAppAuthError && this.isOfflineError == readableError.isOfflineError && this.isCallCancellation == readableError.isCallCancellation;
    }

    @Override
    public final int hashCode() {
        // message is hashed without a null check, so it must be non-null here. Example: with no
        // link or button and all flags false, the result is message.hashCode() multiplied by 31
        // six times, and a true isCallCancellation adds 1.
        int result = this.message.hashCode();
        AppError.ApiException.Link link = this.link;
        int hashCode = ((result * 31) + (link != null ? link.hashCode() : 0)) * 31;
        AppError.ApiException.ErrorButton errorButton = this.button;
        int hashCode2 = ((hashCode + (errorButton != null ? errorButton.hashCode() : 0)) * 31) + (this.isMaintenanceError ? 1 : 0);

        return (((((hashCode2 * 31) + (this.isAppAuthError ? 1 : 0)) * 31) + (this.isOfflineError ? 1 : 0)) * 31) + (this.isCallCancellation ? 1 : 0);
    }

    @Override
    public final String toString() {
        String str = this.message;
        AppError.ApiException.Link link = this.link;
        AppError.ApiException.ErrorButton errorButton = this.button;
        boolean maintenanceError = this.isMaintenanceError;
        boolean appAuthError = this.isAppAuthError;
        boolean offlineError = this.isOfflineError;
        boolean callCancellation = this.isCallCancellation;

        StringBuilder sb = new StringBuilder();
        sb.append("ReadableError(message=");
        sb.append(str);
        sb.append(", link=");
        sb.append(link);
        sb.append(", button=");
        sb.append(errorButton);
        sb.append(", isMaintenanceError=");
        sb.append(maintenanceError);
        sb.append(", isAppAuthError=");
        // The helper is given the auth flag, the offline label and flag, and the cancellation
        // label; the cancellation value and the closing parenthesis are appended afterwards.
        MiscHelpers.appendBooleanPair(sb, appAuthError, ", isOfflineError=", offlineError, ", isCallCancellation=");
        return sb.append(callCancellation).append(")").toString();
    }
}
