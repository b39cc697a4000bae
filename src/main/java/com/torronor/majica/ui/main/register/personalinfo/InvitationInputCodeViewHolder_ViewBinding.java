/*
 * Binds a description TextView and an AppCompatEditText inside an item view to an
 * InvitationInputCodeViewHolder. It implements Unbinder directly, so it has no superclass binding
 * to call.
 */
package com.torronor.majica.ui.main.register.personalinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torronor.majica.R;

public final class InvitationInputCodeViewHolder_ViewBinding implements Unbinder {
  private InvitationInputCodeViewHolder target;

  @UiThread
  public InvitationInputCodeViewHolder_ViewBinding(InvitationInputCodeViewHolder target,
      View source) {
    this.target = target;

    target.vdescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'vdescription'", TextView.class);
    // The text field comes from the ed_input id, which must resolve to an AppCompatEditText.
    target.vInputInvitationCode = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'vInputInvitationCode'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    InvitationInputCodeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here.
    this.target = null;

    target.vdescription = null;
    target.vInputInvitationCode = null;
  }
}
