/*
 * Navigation action from the link information screen to the Instagram web view. The NavController
 * reads its action id and argument bundle, and equality and hashing depend on args alone, so two
 * actions with equal args compare equal.
 */
package app.home.misc;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.WebViewArgs;

import java.util.Objects;

/**
 * From the link information screen to the Instagram web view, carrying WebViewArgs under "args".
 */
public final class ActionLinkInformationToWebViewInstagram implements NavDirections {
    public final WebViewArgs args;

    public ActionLinkInformationToWebViewInstagram(WebViewArgs args) {
        this.args = args;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The destination reads its argument under this same key; a null args is stored as null.
        bundle.putParcelable("args", args);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_linkInformationFragment_to_webViewInstagramFragment;
    }

    @Override
    public boolean equals(Object other) {
        // Equal when the other object is this class and both args are equal, including when both
        // are null.
        return this == other || (other instanceof ActionLinkInformationToWebViewInstagram
                && Objects.equals(args, ((ActionLinkInformationToWebViewInstagram) other).args));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(args);
    }

    @Override
    public String toString() {
        return "ActionLinkInformationToWebViewInstagram(args=" + args + ")";
    }
}
