/*
 * Binds the social-account link screen's views to its fragment. These are a banner image and text,
 * a Twitter SDK login button beside separate Twitter and Instagram buttons, explanatory and note
 * texts, and a scroll view. The constructor binds the base fields first, and unbind clears these
 * nine fields before releasing the base ones. Calling unbind twice throws.
 */
package com.torronor.majica.ui.main.snsconnection;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public final class SnsConnectionFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private SnsConnectionFragment target;

  @UiThread
  public SnsConnectionFragment_ViewBinding(SnsConnectionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.vBannerImage = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'vBannerImage'", AppCompatImageView.class);
    target.vBannerText = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'vBannerText'", MaterialTextView.class);
    // The SDK login button and the Twitter MaterialButton below it are distinct views with
    // separate ids, so both must be present in the layout.
    target.vTwitterLoginButton = Utils.findRequiredViewAsType(source, R.id.bt_twitter_login, "field 'vTwitterLoginButton'", TwitterLoginButton.class);
    target.vTwitterButton = Utils.findRequiredViewAsType(source, R.id.bt_twitter, "field 'vTwitterButton'", MaterialButton.class);
    target.vInstagramButton = Utils.findRequiredViewAsType(source, R.id.bt_instagram, "field 'vInstagramButton'", MaterialButton.class);
    target.vExplainText = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'vExplainText'", MaterialTextView.class);
    target.vNoteTitleText = Utils.findRequiredViewAsType(source, R.id.tv_note_title, "field 'vNoteTitleText'", MaterialTextView.class);
    target.vNoteDescText = Utils.findRequiredViewAsType(source, R.id.tv_note_desc, "field 'vNoteDescText'", MaterialTextView.class);
    // Bound as ScrollView, so the element at sv_sns must be a ScrollView or a subclass of it. A
    // NestedScrollView would fail the cast.
    target.vSnsScroll = Utils.findRequiredViewAsType(source, R.id.sv_sns, "field 'vSnsScroll'", ScrollView.class);
  }

  @Override
  public void unbind() {
    SnsConnectionFragment target = this.target;
    // Lets a second unbind fail fast instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBannerImage = null;
    target.vBannerText = null;
    target.vTwitterLoginButton = null;
    target.vTwitterButton = null;
    target.vInstagramButton = null;
    target.vExplainText = null;
    target.vNoteTitleText = null;
    target.vNoteDescText = null;
    target.vSnsScroll = null;

    super.unbind();
  }
}
