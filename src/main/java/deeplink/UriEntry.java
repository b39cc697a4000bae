package deeplink;

import android.net.Uri;

import app.dispatch2.q_2;

/**
 * Equality and hash cover both uri and the deferred, so entries sharing a uri stay distinct.
 */
public final class UriEntry {
    public final Uri uri;
    public final q_2<fb.c<bk.f_2, LaunchResult>> completableDeferred;

    public UriEntry(Uri uri, q_2<fb.c<bk.f_2, LaunchResult>> completableDeferred) {
        d6.c.h(uri, "uri");
        this.uri = uri;
        this.completableDeferred = completableDeferred;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UriEntry)) return false;
        UriEntry other = (UriEntry) o;
        if (!d6.c.a(this.uri, other.uri))
            return false;
        if (!d6.c.a(this.completableDeferred, other.completableDeferred))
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
