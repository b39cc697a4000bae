/*
 * Looks up the title, description and link views of NordeVexFinishFragment in the inflated layout
 * and stores them in the fragment's fields, after the API base binding has done its own binding.
 * unbind nulls the same three fields and then calls the base unbind, so the fragment keeps no view
 * references once it is cleared.
 */
package com.torronor.majica.ui.main.home.menu.integrate.ucs.finish;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.text.LinkTextView;

/**
 * Binds the title, description and link views of NordeVexFinishFragment from the fragment's
 * inflated view, on the UI thread.
 */
public final class NordeVexFinishFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private NordeVexFinishFragment target;

  @UiThread
  public NordeVexFinishFragment_ViewBinding(NordeVexFinishFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view is not of the given
    // class; the quoted field name goes into that message.
    target.vDescriptionTitleText = Utils.findRequiredViewAsType(source, R.id.tv_description_title, "field 'vDescriptionTitleText'", TextView.class);
    target.vDescriptionText = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'vDescriptionText'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", LinkTextView.class);
  }

  @Override
  public void unbind() {
    NordeVexFinishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vDescriptionTitleText = null;
    target.vDescriptionText = null;
    target.tvLink = null;

    super.unbind();
  }
}
