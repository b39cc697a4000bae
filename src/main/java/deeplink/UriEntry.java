package deeplink;

import android.net.Uri;

import app.dispatch2.q_2;

/**
 * Equality and hash cover both uri and the deferred, so entries sharing a uri stay distinct.
 */
public final class UriEntry {
    public final Uri uri;
    public final q_2<com.github.michaelbull.result.Result<kotlin.Unit, LaunchResult>> completableDeferred;

    public UriEntry(Uri uri, q_2<com.github.michaelbull.result.Result<kotlin.Unit, LaunchResult>> completableDeferred) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
        this.completableDeferred = completableDeferred;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UriEntry)) return false;
        UriEntry other = (UriEntry) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.uri, other.uri))
            return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.completableDeferred, other.completableDeferred))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // With uri hash 1 and deferred hash 2 this gives 33; completableDeferred must be non-null
        // here.
        result = 31 * result + uri.hashCode();
        result = 31 * result + completableDeferred.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Entry(uri=" + uri + ", completableDeferred=" + completableDeferred + ")";
    }
}
