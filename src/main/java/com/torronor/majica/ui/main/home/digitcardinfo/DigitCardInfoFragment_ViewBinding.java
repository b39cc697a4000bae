/*
 * Assigns two TextViews and an ImageView from the fragment's view to its fields on construction
 * and clears those three fields in a single permitted unbind. This happens after the parent
 * binding's setup and before its teardown.
 */
package com.torronor.majica.ui.main.home.digitcardinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;

public final class DigitCardInfoFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private DigitCardInfoFragment target;

  @UiThread
  public DigitCardInfoFragment_ViewBinding(DigitCardInfoFragment target, View source) {
    super(target, source);
    this.target = target;

    target.vTitleNote = Utils.findRequiredViewAsType(source, R.id.tv_title_note, "field 'vTitleNote'", TextView.class);
    target.vContentNote = Utils.findRequiredViewAsType(source, R.id.tv_content_note, "field 'vContentNote'", TextView.class);
    // ImageView.class also accepts subclasses such as AppCompatImageView, since the check is a
    // cast.
    target.vImageCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'vImageCard'", ImageView.class);
  }

  @Override
  public void unbind() {
    DigitCardInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes any repeat call throw at the check above.
    this.target = null;

    target.vTitleNote = null;
    target.vContentNote = null;
    target.vImageCard = null;

    super.unbind();
  }
}
