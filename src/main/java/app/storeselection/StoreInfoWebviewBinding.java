/*
 * Binds the store information web view screen, a ConstraintLayout whose one required child is a
 * SafeWrapperWebView. inflate builds the layout and passes its root to bind. bind looks up
 * web_view and fails with a NullPointerException naming it when it is absent. Otherwise bind keeps
 * the web view and the root as fields.
 */
package app.storeselection;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torronor.majica.R;
import com.torronor.majica.features.webview.SafeWrapperWebView;

import androidx.viewbinding.ViewBinding;
import app.security.phone.AppHelpers;

public final class StoreInfoWebviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SafeWrapperWebView webView;

    public StoreInfoWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull SafeWrapperWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StoreInfoWebviewBinding bind(@NonNull View rootView) {
        int id = R.id.web_view;
        // A child with the id web_view that is not a SafeWrapperWebView fails this cast rather
        // than reaching the missing-view error.
        SafeWrapperWebView safeWrapperWebView = (SafeWrapperWebView) ViewBindings.findChildViewById(rootView, id);
        if (safeWrapperWebView != null) {
            return new StoreInfoWebviewBinding((ConstraintLayout) rootView, safeWrapperWebView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static StoreInfoWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_storeinfo_webview, parent, false);
        // Attaching happens after inflation and before bind, so bind checks the same root either
        // way; true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
