/*
 * Gives typed access to the views of the fragment_majica_terms layout. inflate builds the view
 * tree from that layout, adds it to a parent if asked, and hands it to bind. bind finds each
 * required child by id and either builds the binding from the found views or throws, naming the
 * first id it could not find. Two children are wrapped in their own bindings, ToolbarHeaderBinding
 * and TermsComponentBinding, so callers reach the views inside them through header and terms.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;

import app.ui.binding.ToolbarHeaderBinding;

import com.torronor.majica.R;
import com.torronor.majica.features.webview.SafeWrapperScrollWebView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;


public final class MajicaTermsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCheckBox checkbox;

  /**
   * Not a single widget: it wraps the view found under layout_header, so callers go through it for
   * the header's inner views.
   */
  @NonNull
  public final ToolbarHeaderBinding header;

  /**
   * Wraps the view found under layout_terms in the same way that header wraps layout_header.
   */
  @NonNull
  public final TermsComponentBinding terms;

  @NonNull
  public final SafeWrapperScrollWebView webView;

  public MajicaTermsBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton button,
      @NonNull MaterialCheckBox checkbox, @NonNull ToolbarHeaderBinding header,
      @NonNull TermsComponentBinding terms, @NonNull SafeWrapperScrollWebView webView) {
    this.rootView = rootView;
    this.button = button;
    this.checkbox = checkbox;
    this.header = header;
    this.terms = terms;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MajicaTermsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params without attaching; attaching is done by
    // the next step, and it happens before bind runs.
    View root = inflater.inflate(R.layout.fragment_majica_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajicaTermsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialCheckBox checkbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The two guidelines, layout_agreement, tv_description and web_view_layout are looked up
      // only to require them: bind fails if any is absent, yet no field keeps them.
      id = R.id.guide_line_end;
      Guideline guideLineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guide_line_start;
      Guideline guideLineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.layout_agreement;
      LinearLayoutCompat layoutAgreement =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Binds the found header view through ToolbarHeaderBinding rather than keeping the raw View.
      ToolbarHeaderBinding header = ToolbarHeaderBinding.bind(layoutHeader);

      id = R.id.layout_terms;
      View layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }
      TermsComponentBinding terms = TermsComponentBinding.bind(layoutTerms);

      id = R.id.tv_description;
      AppCompatTextView tvDescription =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.web_view;
      SafeWrapperScrollWebView webView =
          (SafeWrapperScrollWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_layout;
      FrameLayout webViewLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root that is not a
      // LinearLayoutCompat fails with ClassCastException, not the missing-id error.
      return new MajicaTermsBinding((LinearLayoutCompat) rootView, button, checkbox, header, terms,
          webView);
    }
    // Reached only through a break, with id still holding the lookup that failed; e.g. if checkbox
    // is absent, id is R.id.checkbox and the message ends in a package:id/checkbox resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
