/*
 * Looks up the seven views of the new-registration finish screen inside a root view and stores
 * them in FinishNewRegisterFragment's fields. It follows the same sequence as the other finish
 * screen: superclass binding first, then the lookups, and on unbind the fields are nulled before
 * the superclass is unbound. The fragment can use these fields only between construction and
 * unbind.
 */
package com.torronor.majica.ui.main.register.finishnewregister;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class FinishNewRegisterFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  /**
   * Set in the constructor and cleared on the first unbind, so it also tells whether unbind has
   * already run.
   */
  private FinishNewRegisterFragment target;

  @UiThread
  public FinishNewRegisterFragment_ViewBinding(FinishNewRegisterFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing id, or a view that cannot be cast to the requested class, makes the constructor
    // throw IllegalStateException, and the message names the field.
    target.vImageCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'vImageCard'", ImageView.class);
    target.vCongratulation = Utils.findRequiredViewAsType(source, R.id.tv_congratulation, "field 'vCongratulation'", TextView.class);
    target.vNoteHeader = Utils.findRequiredViewAsType(source, R.id.tv_title_note, "field 'vNoteHeader'", TextView.class);
    target.vNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_content_note, "field 'vNoteContent'", TextView.class);
    // The banner list is bound as a plain RecyclerView; this class does not attach an adapter.
    target.vBannerInvitation = Utils.findRequiredViewAsType(source, R.id.rv_banner_invitation, "field 'vBannerInvitation'", RecyclerView.class);
    target.vFinishRegister = Utils.findRequiredViewAsType(source, R.id.sv_finish_register, "field 'vFinishRegister'", ScrollView.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    FinishNewRegisterFragment target = this.target;
    // Repeated unbind calls throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list mirrors the constructor's assignments one for one.
    target.vImageCard = null;
    target.vCongratulation = null;
    target.vNoteHeader = null;
    target.vNoteContent = null;
    target.vBannerInvitation = null;
    target.vFinishRegister = null;
    target.btNext = null;

    super.unbind();
  }
}
