/*
 * DefaultUrlScheme is an immutable URLScheme that bundles an Android Uri with its Scheme, its Host
 * and a set of query parameter names, and returns them through the URLScheme getters. Equality,
 * hashing and the text form cover all four fields in declaration order. Two instances built from
 * equal parts are therefore interchangeable in comparisons and as hash keys.
 */
package app.message2;

import android.net.Uri;

import com.torronor.majica.deeplink_handler.URLScheme;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultUrlScheme implements URLScheme {
    @NotNull
    public final Uri uri;
    @NotNull
    public final Scheme scheme;
    @NotNull
    public final Host host;
    @NotNull
    public final Set<QueryParameterName> queryParameterNames;

    @NotNull
    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @NotNull
    @Override
    public final Scheme getScheme() {
        return this.scheme;
    }

    @NotNull
    @Override
    public final Host getHost() {
        return this.host;
    }

    @SuppressWarnings("unchecked")
    public DefaultUrlScheme(@NotNull Uri uri, @NotNull Scheme scheme, @NotNull Host host, @NotNull Set<? extends QueryParameterName> queryParameterNames) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(queryParameterNames, "queryParameterNames");
        this.uri = uri;
        this.scheme = scheme;
        this.host = host;
        // The cast only changes the static type from Set<? extends QueryParameterName>. It makes
        // no copy, so this field holds the caller's own set.
        this.queryParameterNames = (Set<QueryParameterName>) queryParameterNames;
    }

    @NotNull
    @Override
    public Set<QueryParameterName> getQueryParameters() {
        return this.queryParameterNames;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DefaultUrlScheme)) {
            return false;
        } else {
            DefaultUrlScheme that = (DefaultUrlScheme)o;
            if (!Intrinsics.areEqual(this.uri, that.uri)) {
                return false;
            } else if (!Intrinsics.areEqual(this.scheme, that.scheme)) {
                return false;
            } else if (!Intrinsics.areEqual(this.host, that.host)) {
                return false;
            } else {
                // Intrinsics.areEqual is null-safe and falls through to Set.equals, so the two
                // sets match when they hold the same elements, in any order.
                return Intrinsics.areEqual(this.queryParameterNames, that.queryParameterNames);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 as ((uriHash*31 + schemeHash)*31 + hostHash)*31 +
        // setHash.
        int result = this.uri.hashCode();
        result = result * 31 + this.scheme.hashCode();
        result = result * 31 + this.host.hashCode();
        result = result * 31 + this.queryParameterNames.hashCode();
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "DefaultURLScheme(uri=" + this.uri + ", scheme=" + this.scheme + ", host=" + this.host + ", queryParameterNames=" + this.queryParameterNames + ')';
    }
}
