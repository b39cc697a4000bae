/*
 * Fills PersonalInfoFragment's fields with the 34 views of the personal-information form and
 * releases them again. The constructor lets the superclass binding process the same target and
 * source, then resolves each resource id inside source and assigns the matching field. unbind
 * checks that it has not already run, nulls the same 34 fields, and finally unbinds the
 * superclass. These fields can be used only in the window between construction and unbind. If the
 * layout lacks any of the ids, binding stops at the first missing one.
 */
package com.torronor.majica.ui.main.register.personalinfo;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.InputView;
import com.torronor.majica.ui.view.PickDateView;
import com.google.android.material.button.MaterialButton;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public final class PersonalInfoFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  /**
   * Non-null only from construction until the first unbind.
   */
  private PersonalInfoFragment target;

  @UiThread
  public PersonalInfoFragment_ViewBinding(PersonalInfoFragment target, View source) {
    // The base binding runs before any form field is looked up.
    super(target, source);

    this.target = target;

    // The same fragment holds both a FrameLayout container and a ScrollView, under different ids.
    target.vContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'vContainer'", FrameLayout.class);
    target.vScrollView = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'vScrollView'", ScrollView.class);
    // Each of the three gender choices has an ImageView here, and its RelativeLayout is bound
    // further down under the rl_gender ids.
    target.vGenderMan = Utils.findRequiredViewAsType(source, R.id.iv_gender_man, "field 'vGenderMan'", ImageView.class);
    target.vGenderWoman = Utils.findRequiredViewAsType(source, R.id.iv_gender_woman, "field 'vGenderWoman'", ImageView.class);
    target.vGenderOther = Utils.findRequiredViewAsType(source, R.id.iv_gender_other, "field 'vGenderOther'", ImageView.class);
    // The name, city, address and phone fields use the app's InputView, so those ids must hold
    // that class, not a plain EditText.
    target.vFirstName = Utils.findRequiredViewAsType(source, R.id.input_first_name, "field 'vFirstName'", InputView.class);
    target.vLastName = Utils.findRequiredViewAsType(source, R.id.input_last_name, "field 'vLastName'", InputView.class);
    target.vKanaFirstName = Utils.findRequiredViewAsType(source, R.id.input_first_kana_name, "field 'vKanaFirstName'", InputView.class);
    target.vKanaLastName = Utils.findRequiredViewAsType(source, R.id.input_last_kana_name, "field 'vKanaLastName'", InputView.class);
    // Two separate EditText views are bound under the ids et_zip_code_1 and et_zip_code_2;
    // btFindZipCode is bound later.
    target.vZipCode1 = Utils.findRequiredViewAsType(source, R.id.et_zip_code_1, "field 'vZipCode1'", EditText.class);
    target.vZipCode2 = Utils.findRequiredViewAsType(source, R.id.et_zip_code_2, "field 'vZipCode2'", EditText.class);
    // The prefecture is bound as a TextView, and its surrounding RelativeLayout is bound
    // separately as rlPrefName.
    target.vPrefecture = Utils.findRequiredViewAsType(source, R.id.tv_pref_name, "field 'vPrefecture'", TextView.class);
    target.vCity = Utils.findRequiredViewAsType(source, R.id.input_city, "field 'vCity'", InputView.class);
    target.vAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'vAddress'", InputView.class);
    // The birthday and the three anniversary fields are all PickDateView instances.
    target.vBirthday = Utils.findRequiredViewAsType(source, R.id.view_birthday, "field 'vBirthday'", PickDateView.class);
    target.vPhoneNumber = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'vPhoneNumber'", InputView.class);
    // bt_twitter is a plain Button, while bt_twitter_login further down must be the Twitter SDK's
    // TwitterLoginButton.
    target.vConnectTwitter = Utils.findRequiredViewAsType(source, R.id.bt_twitter, "field 'vConnectTwitter'", Button.class);
    // The field name vInstagramInFo is used here exactly as the fragment declares it.
    target.vInstagramInFo = Utils.findRequiredViewAsType(source, R.id.tv_instagram_info, "field 'vInstagramInFo'", TextView.class);
    target.vConnectInstagram = Utils.findRequiredViewAsType(source, R.id.bt_instagram, "field 'vConnectInstagram'", Button.class);
    target.vTwitterInfo = Utils.findRequiredViewAsType(source, R.id.tv_twitter_info, "field 'vTwitterInfo'", TextView.class);
    target.vConnectTwitterLogin = Utils.findRequiredViewAsType(source, R.id.bt_twitter_login, "field 'vConnectTwitterLogin'", TwitterLoginButton.class);
    target.vAnniversaryOne = Utils.findRequiredViewAsType(source, R.id.anniversary_one, "field 'vAnniversaryOne'", PickDateView.class);
    target.vAnniversaryTwo = Utils.findRequiredViewAsType(source, R.id.anniversary_two, "field 'vAnniversaryTwo'", PickDateView.class);
    target.vAnniversaryThree = Utils.findRequiredViewAsType(source, R.id.anniversary_three, "field 'vAnniversaryThree'", PickDateView.class);
    target.vDescriptionDirectMail = Utils.findRequiredViewAsType(source, R.id.tv_note_direct_mail, "field 'vDescriptionDirectMail'", TextView.class);
    // The direct-mail section binds its RelativeLayout, a description TextView and a CheckBox as
    // three separate fields.
    target.vDirectMailDesc = Utils.findRequiredViewAsType(source, R.id.rl_direct_mail, "field 'vDirectMailDesc'", RelativeLayout.class);
    target.vCbReceiveDirectMail = Utils.findRequiredViewAsType(source, R.id.cb_direct_mail, "field 'vCbReceiveDirectMail'", CheckBox.class);
    // Invitation-code inputs sit inside this RecyclerView, and their own binding happens per item
    // in InvitationInputCodeViewHolder_ViewBinding, not here.
    target.vInvitationInputCode = Utils.findRequiredViewAsType(source, R.id.rv_invitation_input_code, "field 'vInvitationInputCode'", RecyclerView.class);
    target.rlGenderMan = Utils.findRequiredViewAsType(source, R.id.rl_gender_man, "field 'rlGenderMan'", RelativeLayout.class);
    target.rlGenderWoman = Utils.findRequiredViewAsType(source, R.id.rl_gender_woman, "field 'rlGenderWoman'", RelativeLayout.class);
    target.rlGenderOther = Utils.findRequiredViewAsType(source, R.id.rl_gender_other, "field 'rlGenderOther'", RelativeLayout.class);
    // The screen's two buttons are MaterialButtons, unlike the plain Buttons used for the social
    // links.
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", MaterialButton.class);
    target.btFindZipCode = Utils.findRequiredViewAsType(source, R.id.bt_find_zip_code, "field 'btFindZipCode'", MaterialButton.class);
    target.rlPrefName = Utils.findRequiredViewAsType(source, R.id.rl_pref_name, "field 'rlPrefName'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonalInfoFragment target = this.target;
    // A repeated unbind throws instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment keeps no references into
    // the released layout. Any field added to or removed from the constructor must be changed here
    // as well.
    target.vContainer = null;
    target.vScrollView = null;
    target.vGenderMan = null;
    target.vGenderWoman = null;
    target.vGenderOther = null;
    target.vFirstName = null;
    target.vLastName = null;
    target.vKanaFirstName = null;
    target.vKanaLastName = null;
    target.vZipCode1 = null;
    target.vZipCode2 = null;
    target.vPrefecture = null;
    target.vCity = null;
    target.vAddress = null;
    target.vBirthday = null;
    target.vPhoneNumber = null;
    target.vConnectTwitter = null;
    target.vInstagramInFo = null;
    target.vConnectInstagram = null;
    target.vTwitterInfo = null;
    target.vConnectTwitterLogin = null;
    target.vAnniversaryOne = null;
    target.vAnniversaryTwo = null;
    target.vAnniversaryThree = null;
    target.vDescriptionDirectMail = null;
    target.vDirectMailDesc = null;
    target.vCbReceiveDirectMail = null;
    target.vInvitationInputCode = null;
    target.rlGenderMan = null;
    target.rlGenderWoman = null;
    target.rlGenderOther = null;
    target.btNext = null;
    target.btFindZipCode = null;
    target.rlPrefName = null;

    // The superclass unbind comes last, after this class's fields are cleared.
    super.unbind();
  }
}
