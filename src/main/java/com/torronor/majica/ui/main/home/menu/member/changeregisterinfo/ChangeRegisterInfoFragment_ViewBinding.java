/*
 * Binds widgets of a fragment's inflated layout to twenty fields of ChangeRegisterInfoFragment
 * through ButterKnife's Utils, and clears them again. The constructor lets
 * BaseApiFragment_ViewBinding bind first. It then looks up each id inside the given root view and
 * checks the widget against the field's declared class. unbind drops the fragment reference, nulls
 * the same twenty fields and then calls the parent, and it can succeed only once per binding.
 */
package com.torronor.majica.ui.main.home.menu.member.changeregisterinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.InputView;
import com.torronor.majica.ui.view.PickDateView;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public final class ChangeRegisterInfoFragment_ViewBinding extends BaseApiFragment_ViewBinding
{
    /**
     * Set by the constructor and nulled by unbind; its null state is the only record that unbind
     * has already run.
     */
    private ChangeRegisterInfoFragment boundFragment;

    /**
     * Annotated for the main thread because it reads widgets from a live hierarchy; view is the
     * root searched for every id.
     */
    @UiThread
    public ChangeRegisterInfoFragment_ViewBinding(ChangeRegisterInfoFragment boundFragment, View view)
    {
        super(boundFragment, view);
        this.boundFragment = boundFragment;

        // A required lookup: if the id is missing or the widget is of another class, Utils throws
        // IllegalStateException quoting the field string, and fields set on earlier lines stay
        // assigned.
        boundFragment.vInputFirstName = Utils.findRequiredViewAsType(view, R.id.input_first_name, "field 'vInputFirstName'", InputView.class);
        boundFragment.vInputLastName = Utils.findRequiredViewAsType(view, R.id.input_last_name, "field 'vInputLastName'", InputView.class);
        boundFragment.vInputFirstKanaName = Utils.findRequiredViewAsType(view, R.id.input_first_kana_name, "field 'vInputFirstKanaName'",
                InputView.class);
        boundFragment.vInputLastKanaName = Utils.findRequiredViewAsType(view, R.id.input_last_kana_name, "field 'vInputLastKanaName'",
                InputView.class);
        boundFragment.vInputPhone = Utils.findRequiredViewAsType(view, R.id.input_phone, "field 'vInputPhone'", InputView.class);
        // The zip code parts are typed EditText rather than InputView, so et_zip_code_1 and
        // et_zip_code_2 must hold an EditText or a subclass.
        boundFragment.vZipCode1 = Utils.findRequiredViewAsType(view, R.id.et_zip_code_1, "field 'vZipCode1'", EditText.class);
        boundFragment.vZipCode2 = Utils.findRequiredViewAsType(view, R.id.et_zip_code_2, "field 'vZipCode2'", EditText.class);
        boundFragment.vPrefecture = Utils.findRequiredViewAsType(view, R.id.tv_pref_name, "field 'vPrefecture'", TextView.class);
        boundFragment.vCity = Utils.findRequiredViewAsType(view, R.id.input_city, "field 'vCity'", InputView.class);
        boundFragment.vAddress = Utils.findRequiredViewAsType(view, R.id.input_address, "field 'vAddress'", InputView.class);
        boundFragment.vGender = Utils.findRequiredViewAsType(view, R.id.tv_gender, "field 'vGender'", TextView.class);
        boundFragment.vBirthDay = Utils.findRequiredViewAsType(view, R.id.tv_birthday, "field 'vBirthDay'", TextView.class);
        boundFragment.vLoginPhoneNumber = Utils.findRequiredViewAsType(view, R.id.tv_phone_number, "field 'vLoginPhoneNumber'", TextView.class);
        boundFragment.vMail = Utils.findRequiredViewAsType(view, R.id.tv_mail, "field 'vMail'", TextView.class);
        // Only the class is checked, so if the layout swapped the three anniversary ids, the
        // fields would silently receive each other's PickDateView.
        boundFragment.vAnniOne = Utils.findRequiredViewAsType(view, R.id.anniversary_one, "field 'vAnniOne'", PickDateView.class);
        boundFragment.vAnniTwo = Utils.findRequiredViewAsType(view, R.id.anniversary_two, "field 'vAnniTwo'", PickDateView.class);
        boundFragment.vAnniThree = Utils.findRequiredViewAsType(view, R.id.anniversary_three, "field 'vAnniThree'", PickDateView.class);
        boundFragment.vTvConfUserDesc = Utils.findRequiredViewAsType(view, R.id.tv_conf_user_description, "field 'vTvConfUserDesc'",
                TextView.class);
        boundFragment.btZipCode = Utils.findRequiredViewAsType(view, R.id.bt_find_zip_code, "field 'btZipCode'", MaterialButton.class);
        boundFragment.btSave = Utils.findRequiredViewAsType(view, R.id.bt_save, "field 'btSave'", MaterialButton.class);
    }

    @Override
    public void unbind()
    {
        ChangeRegisterInfoFragment boundFragment = this.boundFragment;
        // A second unbind finds null here and fails fast.
        if(boundFragment == null)
        {

            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulled before the fields so that any later call hits the guard; the local copy keeps the
        // fragment reachable for the clearing below.
        this.boundFragment = null;
        boundFragment.vInputFirstName = null;
        boundFragment.vInputLastName = null;
        boundFragment.vInputFirstKanaName = null;
        boundFragment.vInputLastKanaName = null;
        boundFragment.vInputPhone = null;
        boundFragment.vZipCode1 = null;
        boundFragment.vZipCode2 = null;
        boundFragment.vPrefecture = null;
        boundFragment.vCity = null;
        boundFragment.vAddress = null;
        boundFragment.vGender = null;
        boundFragment.vBirthDay = null;
        boundFragment.vLoginPhoneNumber = null;
        boundFragment.vMail = null;
        boundFragment.vAnniOne = null;
        boundFragment.vAnniTwo = null;
        boundFragment.vAnniThree = null;
        boundFragment.vTvConfUserDesc = null;
        boundFragment.btZipCode = null;
        boundFragment.btSave = null;
        // Parent cleanup comes after this class's fields, the reverse of the constructor's order.
        super.unbind();
    }
}
