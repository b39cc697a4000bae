/*
 * Binds the views of the card-registration finish screen into FinishCardRegisterFragment and
 * releases them again. The constructor first lets the superclass binding handle the same target
 * and source, then looks up eight views by resource id inside source and writes each one into a
 * field of the fragment. unbind reverses this: it nulls those eight fields and then unbinds the
 * superclass. The fields stay set from construction until unbind, and unbind may run only once.
 */
package com.torronor.majica.ui.main.register.finishcardregister;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.text.LinkTextView;
import com.google.android.material.button.MaterialButton;

public final class FinishCardRegisterFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; a null value here is how a repeated unbind is detected.
   */
  private FinishCardRegisterFragment target;

  @UiThread
  public FinishCardRegisterFragment_ViewBinding(FinishCardRegisterFragment target, View source) {
    // The superclass binding runs before any field of this class is assigned.
    super(target, source);

    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
    // source or the view there is not of the given class, so the inflated layout must contain all
    // eight ids with matching view types.
    target.vCongratulationDescription = Utils.findRequiredViewAsType(source, R.id.tv_congratulation_description, "field 'vCongratulationDescription'", TextView.class);
    target.vCaution = Utils.findRequiredViewAsType(source, R.id.tv_caution, "field 'vCaution'", TextView.class);
    target.vCautionHeader = Utils.findRequiredViewAsType(source, R.id.tv_caution_header, "field 'vCautionHeader'", TextView.class);
    target.vCongratulation = Utils.findRequiredViewAsType(source, R.id.tv_congratulation, "field 'vCongratulation'", TextView.class);
    // The link view is bound as the app's own LinkTextView, so the view under tv_link must be that
    // class or a subclass.
    target.vTextLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'vTextLink'", LinkTextView.class);
    target.vBannerInvitation = Utils.findRequiredViewAsType(source, R.id.rv_banner_invitation, "field 'vBannerInvitation'", RecyclerView.class);
    target.vContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'vContainer'", ScrollView.class);
    target.btFinish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'btFinish'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    FinishCardRegisterFragment target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added there must also be
    // cleared here.
    target.vCongratulationDescription = null;
    target.vCaution = null;
    target.vCautionHeader = null;
    target.vCongratulation = null;
    target.vTextLink = null;
    target.vBannerInvitation = null;
    target.vContainer = null;
    target.btFinish = null;

    // The superclass is released only after this class's own fields.
    super.unbind();
  }
}
