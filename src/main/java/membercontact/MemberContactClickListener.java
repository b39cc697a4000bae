/*
 * One listener class serves three controls of MemberContactFragment, chosen by the action code
 * passed at construction. Action 0 forwards a click on the update hospital-name layout to
 * Navigator.handleLayoutClick. Action 1 sends the text of edtHospitalNameUpdate, and every other
 * code sends the text of edtHospitalName, to the view model as a RegisterMemberContact event. The
 * binding is read at click time, so the current text is used.
 */
package membercontact;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.signup.Navigator;
import app.reflect.KProperty;

import com.torronor.majica.features.home.linkinformation.membercontact.MemberContactFragment;

import com.google.android.material.textfield.TextInputLayout;

public final class MemberContactClickListener implements View.OnClickListener {
    public final MemberContactFragment fragment;
    /**
     * 0, 1 or any other value, which takes the default branch; MemberContactOptionListener creates
     * one with 2 for the register button.
     */
    public final int action;

    public MemberContactClickListener(MemberContactFragment memberContactFragment, int action) {
        this.action = action;
        this.fragment = memberContactFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MemberContactFragment memberContactFragment = this.fragment;
                KProperty<Object>[] properties = MemberContactFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(memberContactFragment, "this$0");
                // Passes the whole TextInputLayout rather than its inner field to
                // Navigator.handleLayoutClick.
                TextInputLayout textInputLayout = memberContactFragment.getBinding().edtHospitalNameUpdateLayout;
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.edtHospitalNameUpdateLayout");
                Navigator.handleLayoutClick(textInputLayout);
                return;
            case 1:
                MemberContactFragment memberContactFragment2 = this.fragment;
                KProperty<Object>[] properties2 = MemberContactFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(memberContactFragment2, "this$0");
                // String.valueOf turns a null Editable into the text "null", so the event always
                // carries a non-null string.
                String valueOf = String.valueOf(memberContactFragment2.getBinding().edtHospitalNameUpdate.getText());
                memberContactFragment2.getViewModel().onEvent(new RegisterEvent.RegisterMemberContact(valueOf));
                return;
            // Action 2 and any unrecognised code both land here and register the text of
            // edtHospitalName.
            default:
                MemberContactFragment memberContactFragment3 = this.fragment;
                KProperty<Object>[] properties3 = MemberContactFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(memberContactFragment3, "this$0");
                String hospitalName = String.valueOf(memberContactFragment3.getBinding().edtHospitalName.getText());
                memberContactFragment3.getViewModel().onEvent(new RegisterEvent.RegisterMemberContact(hospitalName));
                return;
        }
    }
}
