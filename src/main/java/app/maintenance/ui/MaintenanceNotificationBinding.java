/*
 * Binds the maintenance-notification layout, whose root view is itself the web view, so root and
 * webView refer to the same object. inflate always inflates without attaching, adds the view to
 * parent only when asked, and then hands it to bind, which casts the view and builds the binding.
 */
package app.maintenance.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.torronor.majica.R;
import com.torronor.majica.features.webview.SafeWrapperWebView;

import java.util.Objects;

public final class MaintenanceNotificationBinding implements ViewBinding {
    public final SafeWrapperWebView root;
    public final SafeWrapperWebView webView;

    public MaintenanceNotificationBinding(SafeWrapperWebView root, SafeWrapperWebView webView) {
        this.root = root;
        this.webView = webView;
    }

    public static MaintenanceNotificationBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // A root view of any other type fails here with ClassCastException.
        SafeWrapperWebView webView = (SafeWrapperWebView) view;
        return new MaintenanceNotificationBinding(webView, webView);
    }

    public static MaintenanceNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_maintenance_notification, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
