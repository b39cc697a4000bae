/*
 * Binds four views found by id under a fragment's layout root onto the fragment's fields, then
 * clears them in unbind(). The constructor passes the same fragment and root to the base binding
 * before its own lookups. unbind() nulls the fields, calls the base binding last, and may run only
 * once.
 */
package com.torronor.majica.ui.main.register.authbirth;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.PickDateView;
import com.torronor.majica.ui.view.text.LinkTextView;
import com.google.android.material.button.MaterialButton;

public final class RegisterAuthBirthFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private RegisterAuthBirthFragment fragment;

  @UiThread
  public RegisterAuthBirthFragment_ViewBinding(RegisterAuthBirthFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;
    // Each lookup throws if the id is missing under the root or the view has another class; the
    // quoted text names the field in that message.
    fragment.vNoteBirthday = Utils.findRequiredViewAsType(source, R.id.tv_note_birthday, "field 'vNoteBirthday'", TextView.class);
    fragment.vBirthday = Utils.findRequiredViewAsType(source, R.id.view_birthday, "field 'vBirthday'", PickDateView.class);
    fragment.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", MaterialButton.class);
    fragment.tvDonpenClub = Utils.findRequiredViewAsType(source, R.id.tv_donpen_club, "field 'tvDonpenClub'", LinkTextView.class);
  }

  @Override
  public void unbind() {
    RegisterAuthBirthFragment fragment = this.fragment;
    // A second unbind() finds null here and throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.vNoteBirthday = null;
    fragment.vBirthday = null;
    fragment.btNext = null;
    fragment.tvDonpenClub = null;
    super.unbind();
  }
}
