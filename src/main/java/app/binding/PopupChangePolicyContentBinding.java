/*
 * Binds the content page of the change-policy popup: a NestedScrollView root with a button, a
 * checkbox image and its text, a close image, title and description texts, and a
 * SafeWrapperScrollWebView. bind checks thirteen ids in a fixed order and requires all of them,
 * but keeps only seven children as fields besides the root. The guidelines, agreement row, terms
 * include, toolbar and web view frame are checked for presence only. The terms view is also passed
 * to TermsComponentPopupBinding.bind before the lookups continue.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import com.torronor.majica.R;
import com.torronor.majica.features.webview.SafeWrapperScrollWebView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class PopupChangePolicyContentBinding implements ViewBinding {
   @NonNull
   public final NestedScrollView rootView;

   @NonNull
   public final MaterialButton button;

   @NonNull
   public final ImageView checkbox;

   @NonNull
   public final TextView checkboxText;

   @NonNull
   public final AppCompatImageView imgClose;

   @NonNull
   public final AppCompatTextView tvDescription;

   @NonNull
   public final AppCompatTextView tvTitle;

   @NonNull
   public final SafeWrapperScrollWebView webView;

   public PopupChangePolicyContentBinding(@NonNull NestedScrollView rootView,
       @NonNull MaterialButton button, @NonNull ImageView checkbox, @NonNull TextView checkboxText,
       @NonNull AppCompatImageView imgClose, @NonNull AppCompatTextView tvDescription,
       @NonNull AppCompatTextView tvTitle, @NonNull SafeWrapperScrollWebView webView) {
     this.rootView = rootView;
     this.button = button;
     this.checkbox = checkbox;
     this.checkboxText = checkboxText;
     this.imgClose = imgClose;
     this.tvDescription = tvDescription;
     this.tvTitle = tvTitle;
     this.webView = webView;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }

   @NonNull
   public static PopupChangePolicyContentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent supplies layout params only; attaching through addView needs a non-null parent.
     View root = inflater.inflate(R.layout.fragment_popup_change_policy_content, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static PopupChangePolicyContentBinding bind(@NonNull View rootView) {
     // Each required child is looked up in turn; the id of the first missing one is reported.
     int id;
     missingId: {
       id = R.id.button;
       MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
       if (button == null) {
         break missingId;
       }

       id = R.id.checkbox;
       ImageView checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
       if (checkbox == null) {
         break missingId;
       }

       id = R.id.checkboxText;
       TextView checkboxText = ViewBindings.findChildViewById(rootView, R.id.checkboxText);
       if (checkboxText == null) {
         break missingId;
       }

       id = R.id.guide_line_end;
       // The two guidelines are required even though no field holds them; a layout without
       // guide_line_end fails here even if every stored view exists.
       Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, R.id.guide_line_end);
       if (guideLineEnd == null) {
         break missingId;
       }

       id = R.id.guide_line_start;
       Guideline guideLineStart = ViewBindings.findChildViewById(rootView, R.id.guide_line_start);
       if (guideLineStart == null) {
         break missingId;
       }

       id = R.id.imgClose;
       AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, R.id.imgClose);
       if (imgClose == null) {
         break missingId;
       }

       id = R.id.layout_agreement;
       LinearLayoutCompat layoutAgreement = ViewBindings.findChildViewById(rootView, R.id.layout_agreement);
       if (layoutAgreement == null) {
         break missingId;
       }

       id = R.id.layout_terms;
       View layoutTerms = ViewBindings.findChildViewById(rootView, R.id.layout_terms);
       if (layoutTerms == null) {
         break missingId;
       }
       // This nested bind runs before layoutToolbar and the text views are checked, so an
       // exception from it takes precedence over any later missing id.
       TermsComponentPopupBinding binding_layoutTerms = TermsComponentPopupBinding.bind(layoutTerms);

       id = R.id.layoutToolbar;
       View layoutToolbar = ViewBindings.findChildViewById(rootView, R.id.layoutToolbar);
       if (layoutToolbar == null) {
         break missingId;
       }

       id = R.id.tv_description;
       AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tv_description);
       if (tvDescription == null) {
         break missingId;
       }

       id = R.id.tv_title;
       AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
       if (tvTitle == null) {
         break missingId;
       }

       id = R.id.web_view;
       // A view with this id that is not a SafeWrapperScrollWebView fails with ClassCastException
       // at this assignment, not with the missing-id error.
       SafeWrapperScrollWebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
       if (webView == null) {
         break missingId;
       }

       id = R.id.web_view_layout;
       // web_view_layout is the final required id, so an error naming it means the twelve earlier
       // views were all found.
       FrameLayout webViewLayout = ViewBindings.findChildViewById(rootView, R.id.web_view_layout);
       if (webViewLayout == null) {
         break missingId;
       }

       // The root must be a NestedScrollView; the constructor receives the stored children in
       // field order.
       return new PopupChangePolicyContentBinding((NestedScrollView) rootView, button, checkbox,
           checkboxText, imgClose, tvDescription, tvTitle, webView);
     }
     // Example: a layout missing only layout_agreement reports a name ending in
     // id/layout_agreement, since the block is left there before layout_terms is reached.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
