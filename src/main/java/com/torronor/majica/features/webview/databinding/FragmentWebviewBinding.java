/*
 * Holds the views of the web page layout. inflate builds the layout and hands it to bind, which
 * finds the header and web view children by ID and wraps the header in its own binding. A missing
 * child makes bind throw rather than return a binding with a null field.
 */
package com.torronor.majica.features.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.torronor.majica.R;
import com.torronor.majica.features.webview.SafeWrapperWebView;

import androidx.viewbinding.ViewBindings;
import app.ui.binding.ToolbarHeaderBinding;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_webview, the in-app web page: the toolbar header include and the web view.
 */
public final class FragmentWebviewBinding implements ViewBinding {

    public final LinearLayoutCompat rootView;

    public final ToolbarHeaderBinding layoutHeader;

    public final SafeWrapperWebView webView;

    public FragmentWebviewBinding(LinearLayoutCompat rootView,
            ToolbarHeaderBinding layoutHeader, SafeWrapperWebView webView) {
        this.rootView = rootView;
        this.layoutHeader = layoutHeader;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentWebviewBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The layout is always inflated unattached, and the root is added by hand only when asked;
        // a null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentWebviewBinding.bind(root);
    }

    public static FragmentWebviewBinding bind(final View rootView) {
        // Looks up every required child view in order; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.layout_header;
            View layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }
            // The header is an include, so its own children are bound through ToolbarHeaderBinding
            // before the web view is looked up.
            ToolbarHeaderBinding binding_layoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

            id = R.id.web_view;
            SafeWrapperWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a LinearLayoutCompat; any other root type
            // throws ClassCastException.
            return new FragmentWebviewBinding((LinearLayoutCompat) rootView,
                binding_layoutHeader, webView);
        }
        // id still holds the last ID tried, so the message names the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
