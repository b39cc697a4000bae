/*
 * Gives typed access to the force-update dialog layout: a NestedScrollView root with a close
 * image, a positive button, a title and a SafeWrapperWebView for content. bind walks six ids in a
 * fixed order and requires all of them; layoutToolbar and linearLayout must be present for binding
 * to succeed but are not kept as fields. inflate only builds the tree and optionally attaches it,
 * then delegates to bind, so both entry points enforce the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import com.torronor.majica.R;
import com.torronor.majica.features.webview.SafeWrapperWebView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ForceUpdateDialogBinding implements ViewBinding {
   @NonNull
   public final NestedScrollView rootView;

   @NonNull
   public final AppCompatImageView imgClose;

   @NonNull
   public final MaterialButton positiveButton;

   @NonNull
   public final AppCompatTextView titleView;

   @NonNull
   public final SafeWrapperWebView webViewContent;

   public ForceUpdateDialogBinding(@NonNull NestedScrollView rootView,
       @NonNull AppCompatImageView imgClose, @NonNull MaterialButton positiveButton,
       @NonNull AppCompatTextView titleView, @NonNull SafeWrapperWebView webViewContent) {
     this.rootView = rootView;
     this.imgClose = imgClose;
     this.positiveButton = positiveButton;
     this.titleView = titleView;
     this.webViewContent = webViewContent;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }

   @NonNull
   public static ForceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Inflated detached, with the parent supplying layout params; attaching happens only through
     // the explicit addView, which needs a non-null parent.
     View root = inflater.inflate(com.torronor.majica.R.layout.force_update_dialog_layout, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ForceUpdateDialogBinding bind(@NonNull View rootView) {
     // Each required child is looked up in turn; the id of the first missing one is reported.
     int id;
     // Order matters for the error message: if both imgClose and title are missing, the error
     // names imgClose, since it is checked first.
     missingId: {
       id = R.id.imgClose;
       AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, R.id.imgClose);
       if (imgClose == null) {
         break missingId;
       }

       id = R.id.layoutToolbar;
       // Looked up as a plain View rather than a nested binding; only its presence is checked.
       View layoutToolbar = ViewBindings.findChildViewById(rootView, R.id.layoutToolbar);
       if (layoutToolbar == null) {
         break missingId;
       }

       id = R.id.linearLayout;
       LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
       if (linearLayout == null) {
         break missingId;
       }

       id = R.id.positive;
       MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, R.id.positive);
       if (positiveButton == null) {
         break missingId;
       }

       id = R.id.title;
       AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, R.id.title);
       if (titleView == null) {
         break missingId;
       }

       id = R.id.webviewContent;
       // The web view is the last required child, so an exception naming webviewContent means the
       // other five were all found.
       SafeWrapperWebView webViewContent = ViewBindings.findChildViewById(rootView, R.id.webviewContent);
       if (webViewContent == null) {
         break missingId;
       }

       // The root must be a NestedScrollView or the cast throws ClassCastException.
       return new ForceUpdateDialogBinding((NestedScrollView) rootView, imgClose, positiveButton,
           titleView, webViewContent);
     }
     // Example: a layout lacking id/positive yields a message ending in id/positive.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
