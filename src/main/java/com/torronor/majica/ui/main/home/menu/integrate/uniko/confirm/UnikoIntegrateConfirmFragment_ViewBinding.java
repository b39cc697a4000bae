/*
 * Binds nine views of UnikoIntegrateConfirmFragment: an explanation text, an expandable note with
 * its expand label, two title and value text pairs, and the cancel and confirm buttons. The
 * constructor defers to the API base binding before filling the fields, and unbind clears them in
 * the same order before the base unbind runs. After unbind the target is null, so any further
 * unbind throws.
 */
package com.torronor.majica.ui.main.home.menu.integrate.uniko.confirm;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.ExpandableTextView;

public final class UnikoIntegrateConfirmFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private UnikoIntegrateConfirmFragment target;

  @UiThread
  public UnikoIntegrateConfirmFragment_ViewBinding(UnikoIntegrateConfirmFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.vExplainText = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'vExplainText'", TextView.class);
    target.vDescNote = Utils.findRequiredViewAsType(source, R.id.tv_desc_note, "field 'vDescNote'", ExpandableTextView.class);
    // The first and second rows are each bound as a title view and a value view under distinct
    // ids.
    target.vFirstTitleText = Utils.findRequiredViewAsType(source, R.id.tv_uniko_first_title, "field 'vFirstTitleText'", TextView.class);
    target.vFirstValueText = Utils.findRequiredViewAsType(source, R.id.tv_uniko_first_value, "field 'vFirstValueText'", TextView.class);
    target.vSecondTitleText = Utils.findRequiredViewAsType(source, R.id.tv_uniko_second_title, "field 'vSecondTitleText'", TextView.class);
    target.vSecondValueText = Utils.findRequiredViewAsType(source, R.id.tv_uniko_second_value, "field 'vSecondValueText'", TextView.class);
    target.vCancelButton = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'vCancelButton'", Button.class);
    target.vConfirmButton = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'vConfirmButton'", Button.class);
    target.vTvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'vTvExpand'", TextView.class);
  }

  @Override
  public void unbind() {
    UnikoIntegrateConfirmFragment target = this.target;
    // Guards against a repeated unbind, which would otherwise null the fields of a fragment
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vExplainText = null;
    target.vDescNote = null;
    target.vFirstTitleText = null;
    target.vFirstValueText = null;
    target.vSecondTitleText = null;
    target.vSecondValueText = null;
    target.vCancelButton = null;
    target.vConfirmButton = null;
    target.vTvExpand = null;

    // Base cleanup runs last, after this class has dropped its own references.
    super.unbind();
  }
}
