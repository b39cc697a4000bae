/*
 * Listener for two controls of MemberContactFragment, chosen by action code. Code 0 forwards a
 * click on the hospital-name layout to Navigator.handleLayoutClick. Any other code flips the
 * confirm checkbox's selected state, then restyles the register button and attaches or removes its
 * click handler to match the new state.
 */
package membercontact;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.signup.Navigator;
import app.reflect.KProperty;

import com.torronor.majica.R;
import com.torronor.majica.features.home.linkinformation.membercontact.MemberContactFragment;

import com.google.android.material.textfield.TextInputLayout;

public final class MemberContactOptionListener implements View.OnClickListener {
    public final MemberContactFragment fragment;
    public final int action;

    public MemberContactOptionListener(MemberContactFragment memberContactFragment, int action) {
        this.action = action;
        this.fragment = memberContactFragment;
    }

    @Override
    public final void onClick(View view) {
        MemberContactClickListener memberContactClickListener;
        switch (this.action) {
            case 0:
                MemberContactFragment memberContactFragment = this.fragment;
                KProperty<Object>[] properties = MemberContactFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(memberContactFragment, "this$0");
                TextInputLayout textInputLayout = memberContactFragment.getBinding().edtHospitalNameLayout;
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.edtHospitalNameLayout");
                Navigator.handleLayoutClick(textInputLayout);
                return;
            default:
                MemberContactFragment memberContactFragment2 = this.fragment;
                KProperty<Object>[] properties2 = MemberContactFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(memberContactFragment2, "this$0");
                // Reads and inverts the current state, so the check below sees the value just set.
                memberContactFragment2.getBinding().checkConfirm.setSelected(!memberContactFragment2.getBinding().checkConfirm.isSelected());
                // The register button is only clickable while the option is selected
                if (memberContactFragment2.getBinding().checkConfirm.isSelected()) {
                    // Selected: the button gets the primary50 background and a
                    // MemberContactClickListener with action 2, which sends edtHospitalName's text
                    // as RegisterMemberContact.
                    memberContactFragment2.getBinding().btnRegister.setBackgroundResource(R.drawable.bg_primary50_border_12dp);
                    memberContactClickListener = new MemberContactClickListener(memberContactFragment2, 2);
                } else {
                    // Unselected: the primary90 background and a null listener, which drops the
                    // previous handler so a register click sends nothing.
                    memberContactFragment2.getBinding().btnRegister.setBackgroundResource(R.drawable.bg_primary90_border_12dp);
                    memberContactClickListener = null;
                }
                // Every toggle to selected creates a new listener that replaces the previous one.
                memberContactFragment2.getBinding().btnRegister.setOnClickListener(memberContactClickListener);
                return;
        }
    }
}
