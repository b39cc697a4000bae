/*
 * Navigation argument holder for the Instagram web view fragment, carrying one WebViewArgs.
 * fromBundle rebuilds it from a fragment's arguments Bundle under the key "args" and rejects a
 * missing or null value. equals and hashCode compare only that value.
 */
package app.home.misc;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;
import app.util.MiscHelpers;

import com.torronor.majica.navigator.args.WebViewArgs;

import java.io.Serializable;

public final class WebViewInstagramFragmentArgs implements NavArgs {
    public final WebViewArgs args;

    public WebViewInstagramFragmentArgs(WebViewArgs args) {
        this.args = args;
    }

    @SuppressWarnings("unchecked")
    public static final WebViewInstagramFragmentArgs fromBundle(Bundle bundle) {
        WebViewArgs args;
        // An absent key throws IllegalArgumentException, because the argument is required and has
        // no default value.
        if (MiscHelpers.containsKeyWithLoader(bundle, "bundle", WebViewInstagramFragmentArgs.class, "args")) {
            // The type is checked at run time on the class itself. A Bundle value can only be read
            // back as a Parcelable or Serializable object, so any other type throws
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(WebViewArgs.class) || Serializable.class.isAssignableFrom(WebViewArgs.class)) {
                args = (WebViewArgs)bundle.get("args");
            } else {
                throw new UnsupportedOperationException(("" + WebViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        // A key that is present but mapped to null still fails, which keeps args non-null for
        // hashCode below.
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        return new WebViewInstagramFragmentArgs(args);
    }

    @Override
    public final boolean equals( Object object) {
        if (this == object) {
            return true;
        } else {
            boolean isWebViewFragmentArgs = true;
            if (!(object instanceof WebViewInstagramFragmentArgs)) {
                isWebViewFragmentArgs = false;
            }
            if (!isWebViewFragmentArgs) {
                return false;
            } else {
                WebViewInstagramFragmentArgs other = (WebViewInstagramFragmentArgs)object;
                return Intrinsics.areEqual(this.args, other.args);
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.args.hashCode();
    }

    @Override
    public final String toString() {
        return "WebViewInstagramFragmentArgs(args=" + this.args + ")";
    }
}
