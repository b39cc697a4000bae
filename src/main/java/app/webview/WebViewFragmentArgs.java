/*
 * Navigation argument holder for the web view screen, carrying one WebViewArgs read from a
 * fragment Bundle or a SavedStateHandle. Both factories reject a missing key and a null value with
 * IllegalArgumentException, so any instance they return holds non-null args, which hashCode relies
 * on. The public constructor does no such check.
 */
package app.webview;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.navigator.args.WebViewArgs;

import androidx.navigation.NavArgs;
import app.util.MiscHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class WebViewFragmentArgs implements NavArgs {
    public final WebViewArgs args;

    public WebViewFragmentArgs(WebViewArgs webViewArgs) {
        this.args = webViewArgs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewFragmentArgs)) {
            return false;
        }
        WebViewFragmentArgs webViewFragmentArgs = (WebViewFragmentArgs) obj;
        return Intrinsics.areEqual(this.args, webViewFragmentArgs.args);
    }

    public final int hashCode() {
        return this.args.hashCode();
    }

    public final String toString() {
        return "WebViewFragmentArgs(args=" + this.args + ")";
    }

    public static final WebViewFragmentArgs fromBundle(Bundle bundle) {
        // When the helper reports no "args" entry, this falls through to the missing-argument
        // exception at the end.
        if (MiscHelpers.containsKeyWithLoader(bundle, "bundle", WebViewFragmentArgs.class, "args")) {
            // The check depends only on the WebViewArgs class, so it gives the same outcome on
            // every call; a type that is neither Parcelable nor Serializable makes every read
            // throw UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(WebViewArgs.class) || Serializable.class.isAssignableFrom(WebViewArgs.class)) {
                WebViewArgs webViewArgs = (WebViewArgs) bundle.get("args");
                if (webViewArgs != null) {
                    return new WebViewFragmentArgs(webViewArgs);
                }
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(WebViewArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }

    /** The same arguments read from a view model's saved state, as safe-args generates it. */
    public static final WebViewFragmentArgs fromSavedStateHandle(androidx.lifecycle.SavedStateHandle savedStateHandle) {
        // contains tells a missing key apart from a key stored with null, so each case gets its
        // own message.
        if (!savedStateHandle.contains("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        WebViewArgs webViewArgs = savedStateHandle.get("args");
        if (webViewArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        return new WebViewFragmentArgs(webViewArgs);
    }
}
