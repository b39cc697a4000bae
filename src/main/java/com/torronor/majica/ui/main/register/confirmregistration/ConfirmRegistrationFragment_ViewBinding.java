/*
 * Binds thirty views of a fragment's layout to the fragment's fields by resource id: a scroll
 * container, text views, grouping LinearLayouts, one ImageView and two buttons. unbind() clears
 * all thirty. The constructor first hands the fragment and root to the base binding, then does the
 * lookups. unbind() nulls every field before the base binding is released. The binding can be
 * unbound once, and its own fragment reference serves as the bound flag.
 */
package com.torronor.majica.ui.main.register.confirmregistration;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class ConfirmRegistrationFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  /**
   * Holds the fragment only while bound; null means unbind() already ran.
   */
  private ConfirmRegistrationFragment fragment;

  /**
   * Annotated for the UI thread, where the view tree is read. Every lookup below is required, so
   * the layout needs all thirty ids.
   */
  @UiThread
  public ConfirmRegistrationFragment_ViewBinding(ConfirmRegistrationFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;
    // Each call searches the root for one id and casts the result. A missing id or a view of
    // another class throws, so a single stale id makes the whole constructor fail.
    fragment.vScrollContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'vScrollContainer'", ScrollView.class);
    fragment.vLayoutPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone_register, "field 'vLayoutPhone'", LinearLayout.class);
    // The field and id names differ here ("And" versus "or"); the id decides which view is bound,
    // not the field name.
    fragment.vPhoneAndEmailRegister = Utils.findRequiredViewAsType(source, R.id.tv_phone_or_email_register, "field 'vPhoneAndEmailRegister'", TextView.class);
    fragment.vTitlePhoneAndEmail = Utils.findRequiredViewAsType(source, R.id.tv_title_phone_or_email, "field 'vTitlePhoneAndEmail'", TextView.class);
    fragment.vTextFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'vTextFullName'", TextView.class);
    fragment.vTextFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'vTextFirstName'", TextView.class);
    fragment.vTextKanaSubName = Utils.findRequiredViewAsType(source, R.id.tv_kana_sub_name, "field 'vTextKanaSubName'", TextView.class);
    fragment.vTextKanaFirstName = Utils.findRequiredViewAsType(source, R.id.tv_kana_first_name, "field 'vTextKanaFirstName'", TextView.class);
    fragment.vTextPostalCode = Utils.findRequiredViewAsType(source, R.id.tv_postal_code, "field 'vTextPostalCode'", TextView.class);
    fragment.vTextPrefectures = Utils.findRequiredViewAsType(source, R.id.tv_prefectures, "field 'vTextPrefectures'", TextView.class);
    fragment.vTextCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'vTextCity'", TextView.class);
    fragment.vTextHomeNumber = Utils.findRequiredViewAsType(source, R.id.tv_home_number, "field 'vTextHomeNumber'", TextView.class);
    fragment.vTextBirthDay = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'vTextBirthDay'", TextView.class);
    fragment.vTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'vTextPhoneNumber'", TextView.class);
    fragment.vTextSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'vTextSex'", TextView.class);
    // These three are bound as LinearLayout, so the layout must declare each id with that class or
    // a subclass.
    fragment.vLayoutSns = Utils.findRequiredViewAsType(source, R.id.ll_sns, "field 'vLayoutSns'", LinearLayout.class);
    fragment.vLayoutInstagram = Utils.findRequiredViewAsType(source, R.id.ll_instagram, "field 'vLayoutInstagram'", LinearLayout.class);
    fragment.vLayoutTwitter = Utils.findRequiredViewAsType(source, R.id.ll_twitter, "field 'vLayoutTwitter'", LinearLayout.class);
    // vTextMelroRex is filled from tv_follow_store; renaming either side means changing this line
    // and its counterpart in unbind().
    fragment.vTextMelroRex = Utils.findRequiredViewAsType(source, R.id.tv_follow_store, "field 'vTextMelroRex'", TextView.class);
    fragment.vLayoutAnniversary = Utils.findRequiredViewAsType(source, R.id.ll_anniversary, "field 'vLayoutAnniversary'", LinearLayout.class);
    fragment.vTextAnniversary1 = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_one, "field 'vTextAnniversary1'", TextView.class);
    fragment.vTextAnniversary2 = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_two, "field 'vTextAnniversary2'", TextView.class);
    fragment.vTextAnniversary3 = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_three, "field 'vTextAnniversary3'", TextView.class);
    fragment.vLayoutDirectMailInfo = Utils.findRequiredViewAsType(source, R.id.ll_direct_mail_info, "field 'vLayoutDirectMailInfo'", LinearLayout.class);
    fragment.vTextDirectMail = Utils.findRequiredViewAsType(source, R.id.tv_direct_mail, "field 'vTextDirectMail'", TextView.class);
    // This is the only ImageView lookup; declaring iv_indicator as another view class makes this
    // line throw.
    fragment.vIndicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'vIndicator'", ImageView.class);
    fragment.vLayoutPrCode = Utils.findRequiredViewAsType(source, R.id.ll_pr_code, "field 'vLayoutPrCode'", LinearLayout.class);
    fragment.vPrCode = Utils.findRequiredViewAsType(source, R.id.tv_pr_code, "field 'vPrCode'", TextView.class);
    fragment.btRegister = Utils.findRequiredViewAsType(source, R.id.bt_register, "field 'btRegister'", MaterialButton.class);
    fragment.btBackRegister = Utils.findRequiredViewAsType(source, R.id.bt_back_register, "field 'btBackRegister'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    ConfirmRegistrationFragment fragment = this.fragment;
    // Reading the field into a local lets the method both test and clear it; a second unbind()
    // finds null and throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    // Every field set in the constructor is cleared here. A field added to one list but not the
    // other leaves a view still referenced or never set.
    fragment.vScrollContainer = null;
    fragment.vLayoutPhone = null;
    fragment.vPhoneAndEmailRegister = null;
    fragment.vTitlePhoneAndEmail = null;
    fragment.vTextFullName = null;
    fragment.vTextFirstName = null;
    fragment.vTextKanaSubName = null;
    fragment.vTextKanaFirstName = null;
    fragment.vTextPostalCode = null;
    fragment.vTextPrefectures = null;
    fragment.vTextCity = null;
    fragment.vTextHomeNumber = null;
    fragment.vTextBirthDay = null;
    fragment.vTextPhoneNumber = null;
    fragment.vTextSex = null;
    fragment.vLayoutSns = null;
    fragment.vLayoutInstagram = null;
    fragment.vLayoutTwitter = null;
    fragment.vTextMelroRex = null;
    fragment.vLayoutAnniversary = null;
    fragment.vTextAnniversary1 = null;
    fragment.vTextAnniversary2 = null;
    fragment.vTextAnniversary3 = null;
    fragment.vLayoutDirectMailInfo = null;
    fragment.vTextDirectMail = null;
    fragment.vIndicator = null;
    fragment.vLayoutPrCode = null;
    fragment.vPrCode = null;
    fragment.btRegister = null;
    fragment.btBackRegister = null;
    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
