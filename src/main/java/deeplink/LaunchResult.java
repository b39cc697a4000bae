package deeplink;

import android.net.Uri;

import app.message2.LaunchingUrl;

public interface LaunchResult {
    /**
     * May return null: Cancelled always does, and LaunchingUrlError never sets a value.
     */
    LaunchingUrl getLaunchingUrl();

    /**
     * message must be non-null because hashCode dereferences it; launchingUrl may be null.
     */
    final class InvalidUri implements LaunchResult {
        public final String message;
        public final LaunchingUrl launchingUrl;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof InvalidUri)) return false;
            InvalidUri other = (InvalidUri) o;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, other.message))
                return false;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.launchingUrl, other.launchingUrl))
                return false;
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 0;
            result = 31 * result + message.hashCode();
            // A null launchingUrl hashes as 0, so it matches another InvalidUri with the same
            // message and no URL.
            result = 31 * result + (launchingUrl == null ? 0 : launchingUrl.hashCode());

            return result;
        }

        @Override
        public final String toString() {
            return "InvalidUri(message=" + message + ", launchingUrl=" + launchingUrl + ")";
        }

        public InvalidUri(String message, LaunchingUrl launchingUrl) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
            this.launchingUrl = launchingUrl;
        }

        @Override
        public final LaunchingUrl getLaunchingUrl() {
            return this.launchingUrl;
        }
    }

    /**
     * message and launchingUrl may be null, originalUri may not; this constructor always leaves
     * launchingUrl null.
     */
    final class LaunchingUrlError implements LaunchResult {
        public final String message;
        public final Uri originalUri;
        public final LaunchingUrl launchingUrl;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LaunchingUrlError)) return false;
            LaunchingUrlError other = (LaunchingUrlError) o;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, other.message))
                return false;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.originalUri, other.originalUri))
                return false;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.launchingUrl, other.launchingUrl))
                return false;

            return true;
        }

        @Override
        public final int hashCode() {
            int result = 0;
            // A null message hashes as 0, so errors without text can still be hashed.
            result = 31 * result + (message == null ? 0 : message.hashCode());
            result = 31 * result + originalUri.hashCode();
            result = 31 * result + (launchingUrl == null ? 0 : launchingUrl.hashCode());

            return result;
        }

        @Override
        public final String toString() {
            return "LaunchingUrlError(message=" + message + ", originalUri=" + originalUri + ", launchingUrl=" + launchingUrl + ")";
        }

        public LaunchingUrlError(String message, Uri uri) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "originalUri");
            this.message = message;
            this.originalUri = uri;
            this.launchingUrl = null;
        }

        @Override
        public final LaunchingUrl getLaunchingUrl() {
            return this.launchingUrl;
        }
    }

    /**
     * Carries only the original uri; there is never a launching URL to report.
     */
    final class Cancelled implements LaunchResult {
        public final Uri originalUri;

        @Override
        public final LaunchingUrl getLaunchingUrl() {
            return null;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Cancelled)) return false;
            Cancelled other = (Cancelled) o;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.originalUri, other.originalUri))
                return false;

            return true;
        }

        /**
         * origin is stored as originalUri; equality and hash depend on it alone.
         */
        public Cancelled(Uri origin) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(origin, "originalUri");
            this.originalUri = origin;
        }

        @Override
        public final int hashCode() {
            return this.originalUri.hashCode();
        }

        @Override
        public final String toString() {
            return "Cancelled(originalUri=" + originalUri + ")";
        }
    }

    /**
     * Throwable does not override equals, so two UnknownErrors are equal only when they hold the
     * same exception object.
     */
    final class UnknownError implements LaunchResult {
        public final Throwable e;
        public final LaunchingUrl launchingUrl;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof UnknownError)) return false;
            UnknownError other = (UnknownError) o;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.e, other.e))
                return false;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.launchingUrl, other.launchingUrl))
                return false;

            return true;
        }

        @Override
        public final int hashCode() {
            int result = 0;
            // e must be non-null here; a null launchingUrl adds 0, so an e hash of 5 gives 155.
            result = 31 * result + e.hashCode();
            result = 31 * result + (launchingUrl == null ? 0 : launchingUrl.hashCode());
            return result;
        }

        @Override
        public final String toString() {
            return "Unknown(e=" + e + ", launchingUrl=" + launchingUrl + ")";
        }

        public UnknownError(Throwable e, LaunchingUrl launchingUrl) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
            this.e = e;
            this.launchingUrl = launchingUrl;
        }

        @Override
        public final LaunchingUrl getLaunchingUrl() {
            return this.launchingUrl;
        }
    }
}
