/*
 * Binds the webview popup: a LinearLayoutCompat root with a toolbar header include and a
 * SafeWrapperWebView. inflate creates the tree detached, attaches it on request and passes it to
 * bind. bind wraps the header in a ToolbarHeaderBinding and then finds the web view, throwing a
 * NullPointerException with the first missing id. Callers reach the header's children through
 * layoutHeader.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;
import app.ui.binding.ToolbarHeaderBinding;

import com.torronor.majica.R;
import com.torronor.majica.features.webview.SafeWrapperWebView;

import androidx.viewbinding.ViewBinding;

public final class PopupWebviewBinding implements ViewBinding {
   @NonNull
   public final LinearLayoutCompat rootView;

   @NonNull
   public final ToolbarHeaderBinding layoutHeader;

   @NonNull
   public final SafeWrapperWebView webView;

   public PopupWebviewBinding(@NonNull LinearLayoutCompat rootView,
       @NonNull ToolbarHeaderBinding layoutHeader, @NonNull SafeWrapperWebView webView) {
     this.rootView = rootView;
     this.layoutHeader = layoutHeader;
     this.webView = webView;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }

   @NonNull
   public static PopupWebviewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent supplies layout params; with attachToParent true, it must be non-null for
     // addView.
     View root = inflater.inflate(R.layout.fragment_popup_webview, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static PopupWebviewBinding bind(@NonNull View rootView) {
     // Each required child is looked up in turn; the id of the first missing one is reported.
     int id;
     missingId: {
       id = R.id.layout_header;
       View layoutHeader = ViewBindings.findChildViewById(rootView, R.id.layout_header);
       if (layoutHeader == null) {
         break missingId;
       }
       // The header binding is built before web_view is checked, so its own failure surfaces
       // first.
       ToolbarHeaderBinding binding_layoutHeader = ToolbarHeaderBinding.bind(layoutHeader);

       id = R.id.web_view;
       SafeWrapperWebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
       if (webView == null) {
         break missingId;
       }

       // ClassCastException results if the root is not a LinearLayoutCompat.
       return new PopupWebviewBinding((LinearLayoutCompat) rootView, binding_layoutHeader, webView);
     }
     // Example: a layout lacking web_view reports a name ending in id/web_view.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
