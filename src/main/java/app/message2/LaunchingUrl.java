/*
 * Pairs a launched Uri with a URLScheme. The Uri is required and the scheme may be null; equality
 * covers both fields.
 */
package app.message2;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.deeplink_handler.URLScheme;

public final class LaunchingUrl {

    public final Uri uri;

    public final URLScheme urlScheme;

    public LaunchingUrl(Uri uri, URLScheme urlScheme) {
        // A null uri fails here with NullPointerException from the Kotlin intrinsic, so hashCode
        // can dereference uri without a check.
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
        this.urlScheme = urlScheme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LaunchingUrl)) {
            return false;
        }
        LaunchingUrl launchingUrl = (LaunchingUrl) obj;
        return Intrinsics.areEqual(this.uri, launchingUrl.uri) && Intrinsics.areEqual(this.urlScheme, launchingUrl.urlScheme);
    }

    @Override
    public final int hashCode() {
        // Equals 31 * uriHash + schemeHash, with a null scheme counting as 0. For example, a uri
        // hash of 2 and no scheme give 62.
        return (this.urlScheme == null ? 0 : this.urlScheme.hashCode()) + (this.uri.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LaunchingUrl(uri=" + this.uri + ", urlScheme=" + this.urlScheme + ")";
    }
}
