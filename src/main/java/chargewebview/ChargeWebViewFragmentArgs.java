package chargewebview;

import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the charge web view (charge_nav's childWebViewFragment): the page to
 * open, usually the card registration page. The "url" entry is optional and may be null.
 */
public final class ChargeWebViewFragmentArgs implements NavArgs {
    public final Uri url;

    public ChargeWebViewFragmentArgs(Uri url) {
        this.url = url;
    }

    public final Uri getUrl() {
        return url;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("url", url);
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChargeWebViewFragmentArgs)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.url, ((ChargeWebViewFragmentArgs) other).url);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }

    @Override
    public String toString() {
        return "ChargeWebViewFragmentArgs(url=" + url + ')';
    }

    public static final ChargeWebViewFragmentArgs fromBundle(final Bundle bundle) {
        bundle.setClassLoader(ChargeWebViewFragmentArgs.class.getClassLoader());
        return new ChargeWebViewFragmentArgs(bundle.containsKey("url") ? (Uri) bundle.getParcelable("url") : null);
    }
}
