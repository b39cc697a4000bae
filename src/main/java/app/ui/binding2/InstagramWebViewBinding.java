/*
 * Binds a web-view screen layout whose root is a LinearLayoutCompat and exposes a nested header
 * binding and the web view. inflate builds the tree and hands it to bind. bind finds the header
 * container, binds it through ToolbarHeaderBinding.bind, then finds the web view. It throws,
 * naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.torronor.majica.R;
import com.torronor.majica.features.webview.SafeWrapperWebView;

import androidx.viewbinding.ViewBindings;
import app.ui.binding.ToolbarHeaderBinding;
import androidx.viewbinding.ViewBinding;

public final class InstagramWebViewBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;

    public final ToolbarHeaderBinding layoutHeader;

    public final SafeWrapperWebView webView;

    public InstagramWebViewBinding(LinearLayoutCompat rootView,
            ToolbarHeaderBinding layoutHeader, SafeWrapperWebView webView) {
        this.rootView = rootView;
        this.layoutHeader = layoutHeader;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static InstagramWebViewBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attach set to false lets parent supply layout params without
        // attaching. The manual addView below then attaches only on request, and fails if parent
        // is null.
        View root = inflater.inflate(R.layout.fragment_webview_instargam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return InstagramWebViewBinding.bind(root);
    }

    public static InstagramWebViewBinding bind(final View rootView) {
        // Looks up every required child view in order; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.layout_header;
            View layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }
            // The header sub-binding is built before the web view is looked up, so any exception
            // from ToolbarHeaderBinding.bind propagates from here, ahead of the web-view check.
            ToolbarHeaderBinding binding_layoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

            id = R.id.web_view;
            SafeWrapperWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayoutCompat; another root type throws
            // ClassCastException instead of the missing-view message.
            return new InstagramWebViewBinding((LinearLayoutCompat) rootView,
                binding_layoutHeader, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
