/*
 * Routes focus changes from one text field to whichever of eight sign-in, password or card screens
 * owns it, with the index fixed at construction choosing the screen. Every case follows the same
 * rule. When the field gains focus while empty, the screen's error on that field is reset and
 * nothing is sent. Otherwise, on losing focus or on gaining it with text present, a focus-changed
 * event goes to that screen's view model. FormFocusListener applies the same rule to the other
 * fields of several of these screens.
 */
package app.auth.cardauth;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.auth.signinemail.SignInEmailEvent;
import app.cardlogin.CardLoginAction;
import kotlin.jvm.internal.Intrinsics;
import app.calveren.CardAuthInput;
import app.resetpassword2.ResetPasswordAction;
import app.signin.SignInEvent;
import app.util.checks.ChangePasswordEvent;
import app.util2.AppUtils;
import maps.bitmap.UpdatePasswordEvent;

import com.torronor.majica.features.auth.cardauth.CardAuthFragment;
import com.torronor.majica.features.auth.cardlogin.CardLoginFragment;
import com.torronor.majica.features.auth.siginemail.SignInEmailFragment;
import com.torronor.majica.features.auth.signin.SignInFragment;
import com.torronor.majica.features.auth.updatepassword.UpdatePasswordFragment;
import com.torronor.majica.features.home.talbelia.changepassword.ChangePasswordFragment;
import com.torronor.majica.features.home.talbelia.resetPassword.ResetPasswordFragment;
import com.torronor.majica.features.integrate.majica.card.MajicaCalveRenFragment;
import com.google.android.material.textfield.TextInputLayout;

import java.util.LinkedHashSet;

public final class AuthFocusListener implements View.OnFocusChangeListener {
    /**
     * Selects the switch branch: 0 to 6 each name one screen, and any other value, negative ones
     * included, falls to the default case.
     */
    public final int index;
    public final EditText editText;
    /**
     * Must be an instance of the fragment type the index selects, or the cast in onFocusChange
     * throws ClassCastException on the first focus change.
     */
    public final Fragment fragment;

    public AuthFocusListener(EditText editText, Fragment fragment, int i) {
        this.index = i;
        this.editText = editText;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (index) {
            case 0:
                EditText editText = this.editText;
                CardAuthFragment cardAuthFragment = (CardAuthFragment) this.fragment;
                // Throws if the listener was built with a null field or fragment, before any view
                // is touched.
                Intrinsics.checkNotNullParameter(editText, "$this_run");
                Intrinsics.checkNotNullParameter(cardAuthFragment, "this$0");
                // Only the combination of gained focus and empty text returns early. A focus loss
                // always reaches the dispatch below, empty or not, so leaving an empty field still
                // produces an event.
                if (hasFocus) {
                    CharSequence text = editText.getText();
                    if (text == null || text.length() == 0) {
                        TextInputLayout textInputLayout = cardAuthFragment.getBinding().textInputLayoutCard;
                        // The label only feeds the exception message if the binding field is null.
                        Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.textInputLayoutCard");
                        // Only the visible error and hint colours are reset. No event is sent, so
                        // the view model's state for this field is left as it was.
                        textInputLayout.setError(null);
                        AppUtils.setHintColors(textInputLayout, true);
                        return;
                    }
                }
                // The event carries only the focus flag, which is always true.
                cardAuthFragment.getViewModel().dispatch(new AuthEvent.CardFocusChanged());
                return;
            case 1:
                EditText editText2 = this.editText;
                CardLoginFragment cardLoginFragment = (CardLoginFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editText2, "$this_run");
                Intrinsics.checkNotNullParameter(cardLoginFragment, "this$0");
                if (hasFocus) {
                    CharSequence text2 = editText2.getText();
                    if (text2 == null || text2.length() == 0) {
                        TextInputLayout textInputLayout3 = cardLoginFragment.getBinding().textInputLayoutPin;
                        Intrinsics.checkNotNullExpressionValue(textInputLayout3, "binding.textInputLayoutPin");
                        textInputLayout3.setError(null);
                        AppUtils.setHintColors(textInputLayout3, true);
                        return;
                    }
                }
                // For this screen the field is the PIN, while FormFocusListener's case 1 covers
                // the card field of the same fragment.
                cardLoginFragment.getViewModel().dispatch(new CardLoginAction.PinnoFocusChanged(true));
                return;
            case 2:
                EditText editText3 = this.editText;
                SignInEmailFragment signInEmailFragment = (SignInEmailFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editText3, "$this_run");
                Intrinsics.checkNotNullParameter(signInEmailFragment, "this$0");
                if (hasFocus) {
                    CharSequence text3 = editText3.getText();
                    if (text3 == null || text3.length() == 0) {
                        // Passes a new, empty set of errors to the screen instead of editing the
                        // binding here, as cases 3, 5, 6 and the default also do.
                        signInEmailFragment.showPasswordError(new LinkedHashSet());
                        return;
                    }
                }
                // This screen's view model is fetched with getSignInEmailViewModel rather than
                // getViewModel.
                signInEmailFragment.getSignInEmailViewModel().dispatch(new SignInEmailEvent.PasswordFocusChanged(true));
                return;
            case 3:
                EditText editText4 = this.editText;
                SignInFragment signInFragment = (SignInFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editText4, "$this_run");
                Intrinsics.checkNotNullParameter(signInFragment, "this$0");
                if (hasFocus) {
                    CharSequence text4 = editText4.getText();
                    if (text4 == null || text4.length() == 0) {
                        signInFragment.showPhoneError(new LinkedHashSet());
                        return;
                    }
                }
                signInFragment.getViewModel().dispatch(new SignInEvent.PhoneFocusChanged(true));
                return;
            case 4:
                EditText editText5 = this.editText;
                UpdatePasswordFragment updatePasswordFragment = (UpdatePasswordFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editText5, "$this_run");
                Intrinsics.checkNotNullParameter(updatePasswordFragment, "this$0");
                if (hasFocus) {
                    CharSequence text5 = editText5.getText();
                    if (text5 == null || text5.length() == 0) {
                        TextInputLayout textInputLayout5 = updatePasswordFragment.getBinding().newPasswordConfirm;
                        Intrinsics.checkNotNullExpressionValue(textInputLayout5, "binding.textInputNewPasswordConfirm");
                        textInputLayout5.setError(null);
                        AppUtils.setHintColors(textInputLayout5, true);
                        return;
                    }
                }
                // This case watches the confirmation field of the update-password screen;
                // FormFocusListener's case 5 watches its new-password field.
                updatePasswordFragment.getViewModel().dispatch(new UpdatePasswordEvent.NewPasswordConfirmFocusChanged(true));
                return;
            case 5:
                EditText editText6 = this.editText;
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editText6, "$this_run");
                Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
                if (hasFocus) {
                    CharSequence text6 = editText6.getText();
                    if (text6 == null || text6.length() == 0) {
                        changePasswordFragment.showCurrentPasswordErrors(new LinkedHashSet());
                        return;
                    }
                }
                // This case covers the current-password field; FormFocusListener's case 6 covers
                // the new-password field of the same screen.
                changePasswordFragment.getViewModel().dispatch(new ChangePasswordEvent.PasswordFocusChanged(true));
                return;
            case 6:
                EditText editText7 = this.editText;
                ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editText7, "$this_run");
                Intrinsics.checkNotNullParameter(resetPasswordFragment, "this$0");
                if (hasFocus) {
                    CharSequence text7 = editText7.getText();
                    if (text7 == null || text7.length() == 0) {
                        resetPasswordFragment.showNewPasswordError(new LinkedHashSet());
                        return;
                    }
                }
                // This event is built with three arguments, the first false, rather than the
                // single true the other cases pass.
                resetPasswordFragment.getViewModel().dispatch(new ResetPasswordAction.NewPasswordFocusChanged(false, 1, null));
                return;
            default:
                // Reached for index 7 and for any other value outside 0 to 6.
                EditText editText8 = this.editText;
                MajicaCalveRenFragment majicaCalveRenFragment = (MajicaCalveRenFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editText8, "$this_run");
                Intrinsics.checkNotNullParameter(majicaCalveRenFragment, "this$0");
                if (hasFocus) {
                    CharSequence text8 = editText8.getText();
                    if (text8 == null || text8.length() == 0) {
                        majicaCalveRenFragment.showCardNoErrors(new LinkedHashSet());
                        return;
                    }
                }
                majicaCalveRenFragment.getViewModel().dispatch(new CardAuthInput.CardNoFocusChanged(true));
                return;
        }
    }
}
