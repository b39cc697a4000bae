/*
 * Holds a user-facing error: a message, an optional link and button taken from an API error, and
 * four flags for maintenance, app-auth, offline and cancelled-call cases. The constructor can drop
 * the link or the button according to bit flags, and it always sets title to null. equals,
 * hashCode and toString all cover the same eight fields in the same order, so two instances are
 * equal exactly when every field matches.
 */
package app.error2;

import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.internal.Intrinsics;

public final class ReadableError {
    public final String message;
    public final String title;
    public final AppError.ApiException.Link link;
    public final AppError.ApiException.ErrorButton button;
    public final boolean isMaintenanceError;
    public final boolean isAppAuthError;
    public final boolean isOfflineError;
    public final boolean isCallCancellation;

    @Override
    public final String toString() {
        // The two parenthesized halves are concatenated into one string, so the output reads as a
        // single field list.
        return ("ReadableError(message=" + this.message
                + ", title=" + this.title
                + ", link=" + this.link)
                + (", button=" + this.button
                + ", isMaintenanceError=" + this.isMaintenanceError
                + ", isAppAuthError=" + this.isAppAuthError
                + ", isOfflineError=" + this.isOfflineError
                + ", isCallCancellation=" + this.isCallCancellation + ")");
    }

    /**
     * The trailing flags argument decides whether the passed link and button are kept; no other
     * bits are read here. Example: flags 12 sets both bit 4 and bit 8, so link and button are
     * stored as null whatever was passed, while flags 0 keeps both.
     */
    public ReadableError(
                         String message,
                         AppError.ApiException.Link link,
                         AppError.ApiException.ErrorButton button,
                         boolean isMaintenanceError,
                         boolean isAppAuthError,
                         boolean isOfflineError,
                         boolean isCallCancellation,
                         int flags
    ) {
        // Bit 4 drops the link and bit 8 drops the button.
        int defaults = flags;
        if ((flags & 4) != 0) {
            link = null;
        }

        if ((defaults & 8) != 0) {
            button = null;
        }

        this.message = message;
        // No constructor parameter supplies a title, so every instance built here has a null
        // title, and equals and hashCode match it only against other null titles.
        this.title = null;
        this.link = link;
        this.button = button;
        this.isMaintenanceError = isMaintenanceError;
        this.isAppAuthError = isAppAuthError;
        this.isOfflineError = isOfflineError;
        this.isCallCancellation = isCallCancellation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReadableError)) {
            return false;
        } else {
            ReadableError error = (ReadableError) other;
            // areEqual counts two nulls as equal and otherwise calls equals, so the nullable
            // title, link and button can be compared without separate null checks.
            if (!Intrinsics.areEqual(this.message, error.message)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, error.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.link, error.link)) {
                return false;
            } else if (!Intrinsics.areEqual(this.button, error.button)) {
                return false;
            } else if (this.isMaintenanceError != error.isMaintenanceError) {
                return false;
            } else if (this.isAppAuthError != error.isAppAuthError) {
                return false;
            } else if (this.isOfflineError != error.isOfflineError) {
                return false;
            } else {
                return this.isCallCancellation == error.isCallCancellation;
            }
        }
    }

    @Override
    public final int hashCode() {
        // message is dereferenced directly, so hashCode throws NullPointerException when message
        // is null; title, link and button hash to 0 when null.
        int messageHash = this.message.hashCode();
        byte zero = 0;
        int titleHash;
        if (title == null) {
            titleHash = 0;
        } else {
            titleHash = title.hashCode();
        }

        int linkHash;
        if (link == null) {
            linkHash = 0;
        } else {
            linkHash = link.hashCode();
        }

        int buttonHash;
        if (button == null) {
            buttonHash = 0;
        } else {
            buttonHash = button.hashCode();
        }

        int maintenanceHash;
        if (isMaintenanceError) {
            maintenanceHash = 1;
        } else {
            maintenanceHash = 0;
        }

        byte appAuthHash;
        if (isAppAuthError) {
            appAuthHash = 1;
        } else {
            appAuthHash = 0;
        }

        byte offlineHash;
        if (isOfflineError) {
            offlineHash = 1;
        } else {
            offlineHash = 0;
        }

        byte cancellationHash = zero;
        if (isCallCancellation) {
            cancellationHash = 1;
        }

        // Each field is folded in as hash*31 + next, so field order matters and the int wraps on
        // overflow. Example: message hash 1, with title, link and button null and all flags false,
        // gives 31^7 = 27512614111, which wraps to 1742810335.
        return ((((((messageHash * 31 + titleHash) * 31 + linkHash) * 31 + buttonHash) * 31 + maintenanceHash) * 31 + appAuthHash) * 31 + offlineHash) * 31 + cancellationHash;
    }
}
