/*
 * Describes a Uri that could not be handled: an optional message plus the required original Uri,
 * compared by both.
 */
package app.message2;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchingUrlError {

    public final String message;

    public final Uri originalUri;

    public LaunchingUrlError(String str, Uri uri) {
        // A null uri throws NullPointerException here; message is left unchecked and may be null.
        Intrinsics.checkNotNullParameter(uri, "originalUri");
        this.message = str;
        this.originalUri = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LaunchingUrlError)) {
            return false;
        }
        LaunchingUrlError launchingUrlError = (LaunchingUrlError) obj;
        return Intrinsics.areEqual(this.message, launchingUrlError.message) && Intrinsics.areEqual(this.originalUri, launchingUrlError.originalUri);
    }

    @Override
    public final int hashCode() {
        String str = this.message;
        // Computes 31 * messageHash + uriHash, with a null message counting as 0 and the trailing
        // + 0 changing nothing. For example, a message hash of 1 and a uri hash of 5 give 36.
        return this.originalUri.hashCode() + (((str == null ? 0 : str.hashCode()) * 31) + 0);
    }

    @Override
    public final String toString() {
        return "LaunchingUrlError(message=" + this.message + ", originalUri=" + this.originalUri + ")";
    }
}
