/*
 * Wires nine views of the fragment into its fields and nulls them on unbind: an accept checkbox, a
 * hospital InputView, rule and note texts, a scroll container and a save button. The constructor
 * either sets every field or throws at the first missing or mistyped view. unbind works once per
 * binding: the saved target is cleared first, so a repeat call throws IllegalStateException.
 * Parent setup comes before these lookups, and parent teardown follows the clearing.
 */
package com.torronor.majica.ui.main.home.inputhealth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.InputView;
import com.google.android.material.button.MaterialButton;

public final class InputHealthFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  /**
   * Holds the fragment between construction and unbind, and null here means the bindings were
   * already released.
   */
  private InputHealthFragment target;

  @UiThread
  public InputHealthFragment_ViewBinding(InputHealthFragment target, View source) {
    super(target, source);
    this.target = target;

    target.vCbAccept = Utils.findRequiredViewAsType(source, R.id.cb_accept, "field 'vCbAccept'", CheckBox.class);
    target.vTvLabelHealthInput = Utils.findRequiredViewAsType(source, R.id.tv_label_health_input, "field 'vTvLabelHealthInput'", TextView.class);
    // InputView comes from the app's own view package, and the cast check accepts it or any
    // subclass.
    target.vInputHospital = Utils.findRequiredViewAsType(source, R.id.input_hospital, "field 'vInputHospital'", InputView.class);
    target.vTvRuleDes = Utils.findRequiredViewAsType(source, R.id.tv_rule_description, "field 'vTvRuleDes'", TextView.class);
    target.vLLRuleDes = Utils.findRequiredViewAsType(source, R.id.ll_rule_description, "field 'vLLRuleDes'", LinearLayout.class);
    target.vTvNoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_note_title, "field 'vTvNoteTitle'", TextView.class);
    target.vTvNoteDes = Utils.findRequiredViewAsType(source, R.id.tv_note_desc, "field 'vTvNoteDes'", TextView.class);
    target.vScrollLayout = Utils.findRequiredViewAsType(source, R.id.scr_layout, "field 'vScrollLayout'", ScrollView.class);
    target.btSaveHospital = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSaveHospital'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    InputHealthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCbAccept = null;
    target.vTvLabelHealthInput = null;
    target.vInputHospital = null;
    target.vTvRuleDes = null;
    target.vLLRuleDes = null;
    target.vTvNoteTitle = null;
    target.vTvNoteDes = null;
    target.vScrollLayout = null;
    // These are plain null assignments, so their order is free, and super.unbind runs after them
    // as the last step.
    target.btSaveHospital = null;

    super.unbind();
  }
}
