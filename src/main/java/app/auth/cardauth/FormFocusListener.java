/*
 * Routes focus changes from one field to whichever of eleven account and sign-in screens owns it,
 * with the constructor's index selecting the screen. In every case, gaining focus on an empty
 * field resets that field's error and returns without sending anything. Losing focus, or gaining
 * it with text present, sends an event to the screen's view model. That event is a focus-changed
 * event everywhere except the change-email case, which sends the field's current text as an
 * email-changed event. Several screens also use AuthFocusListener, which applies the same rule to
 * their other input field.
 */
package app.auth.cardauth;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.auth.signinemail.SignInEmailEvent;
import app.cardlogin.CardLoginAction;
import app.changeemail.LoginEvent;
import kotlin.jvm.internal.Intrinsics;
import app.calveren.CardAuthInput;
import app.navigation.signup.SignUpEvent;
import app.resetpassword2.ResetPasswordAction;
import app.security.phone.ChangePhoneAction;
import app.signin.SignInEvent;
import app.util.checks.ChangePasswordEvent;
import app.util2.AppUtils;
import maps.bitmap.UpdatePasswordEvent;

import com.torronor.majica.features.auth.cardauth.CardAuthFragment;
import com.torronor.majica.features.auth.cardlogin.CardLoginFragment;
import com.torronor.majica.features.auth.siginemail.SignInEmailFragment;
import com.torronor.majica.features.auth.signin.SignInFragment;
import com.torronor.majica.features.auth.signup.SignUpFragment;
import com.torronor.majica.features.auth.updatepassword.UpdatePasswordFragment;
import com.torronor.majica.features.home.talbelia.changepassword.ChangePasswordFragment;
import com.torronor.majica.features.home.talbelia.resetPassword.ResetPasswordFragment;
import com.torronor.majica.features.integrate.majica.card.MajicaCalveRenFragment;
import com.torronor.majica.features.security.change_email.ChangeEmailFragment;
import com.torronor.majica.features.security.change_email.ChangeEmailViewModel;
import com.torronor.majica.features.security.change_phone_number.ChangePhoneNumberFragment;
import com.google.android.material.textfield.TextInputLayout;

import java.util.LinkedHashSet;

public final class FormFocusListener implements View.OnFocusChangeListener {
    /**
     * Values 0 to 9 each pick one screen; every other value, negative ones included, goes to the
     * change-phone-number case.
     */
    public final int index;
    public final EditText editText;
    /**
     * Must match the type the index selects. A mismatch surfaces as ClassCastException only when
     * focus first changes, not at construction.
     */
    public final Fragment fragment;

    public FormFocusListener(EditText editText, Fragment fragment, int i) {
        this.index = i;
        this.editText = editText;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Each branch copies the field and fragment into locals and casts the fragment to its own
        // screen type; no code path is shared between branches.
        switch (index) {
            case 0:
                EditText editText = this.editText;
                CardAuthFragment cardAuthFragment = (CardAuthFragment) this.fragment;
                // These checks throw if the listener was built with a null field or fragment,
                // before any view is read.
                Intrinsics.checkNotNullParameter(editText, "$this_run");
                Intrinsics.checkNotNullParameter(cardAuthFragment, "this$0");
                // Focus loss skips this block entirely, so an empty field that is left still
                // produces an event.
                if (hasFocus) {
                    CharSequence text = editText.getText();
                    if (text == null || text.length() == 0) {
                        // Case 0 targets the PIN layout of the card sign-in screen;
                        // AuthFocusListener's case 0 handles its card layout.
                        TextInputLayout textInputLayout = cardAuthFragment.getBinding().textInputLayoutPin;
                        Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.textInputLayoutPin");
                        // Only the visible error is reset here. The view model's state for the
                        // field is left as it was, since no event is dispatched.
                        textInputLayout.setError(null);
                        AppUtils.setHintColors(textInputLayout, true);
                        return;
                    }
                }
                cardAuthFragment.getViewModel().dispatch(new AuthEvent.PinFocusChanged());
                return;
            case 1:
                EditText editText2 = this.editText;
                CardLoginFragment cardLoginFragment = (CardLoginFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editText2, "$this_run");
                Intrinsics.checkNotNullParameter(cardLoginFragment, "this$0");
                if (hasFocus) {
                    CharSequence text2 = editText2.getText();
                    if (text2 == null || text2.length() == 0) {
                        // For the card login screen this listener watches the card field, the
                        // reverse of AuthFocusListener, which watches the PIN there.
                        TextInputLayout textInputLayout2 = cardLoginFragment.getBinding().textInputLayoutCard;
                        Intrinsics.checkNotNullExpressionValue(textInputLayout2, "binding.textInputLayoutCard");
                        textInputLayout2.setError(null);
                        AppUtils.setHintColors(textInputLayout2, true);
                        return;
                    }
                }
                cardLoginFragment.getViewModel().dispatch(new CardLoginAction.CardFocusChanged(true));
                return;
            case 2:
                EditText editText3 = this.editText;
                SignInEmailFragment signInEmailFragment = (SignInEmailFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editText3, "$this_run");
                Intrinsics.checkNotNullParameter(signInEmailFragment, "this$0");
                if (hasFocus) {
                    CharSequence text3 = editText3.getText();
                    if (text3 == null || text3.length() == 0) {
                        // Screens reached through their show…Error methods receive a new, empty
                        // set instead of having the binding edited here; each call allocates its
                        // own set.
                        signInEmailFragment.showEmailError(new LinkedHashSet());
                        return;
                    }
                }
                // The email screen's view model is reached through getSignInEmailViewModel, not
                // getViewModel as in the other cases.
                signInEmailFragment.getSignInEmailViewModel().dispatch(new SignInEmailEvent.EmailFocusChanged(true));
                return;
            case 3:
                EditText editText4 = this.editText;
                SignInFragment signInFragment = (SignInFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editText4, "$this_run");
                Intrinsics.checkNotNullParameter(signInFragment, "this$0");
                if (hasFocus) {
                    CharSequence text4 = editText4.getText();
                    if (text4 == null || text4.length() == 0) {
                        // This is the sign-in password field; AuthFocusListener's case 3 covers
                        // the phone field of the same screen.
                        signInFragment.showPasswordError(new LinkedHashSet());
                        return;
                    }
                }
                signInFragment.getViewModel().dispatch(new SignInEvent.PasswordFocusChanged(true));
                return;
            case 4:
                EditText editText5 = this.editText;
                // AuthFocusListener has no sign-up case; this one covers the sign-up password
                // field.
                SignUpFragment signUpFragment = (SignUpFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editText5, "$this_run");
                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
                if (hasFocus) {
                    CharSequence text5 = editText5.getText();
                    if (text5 == null || text5.length() == 0) {
                        TextInputLayout textInputLayout5 = signUpFragment.getBinding().textInputLayoutPassword;
                        Intrinsics.checkNotNullExpressionValue(textInputLayout5, "binding.textInputLayoutPassword");
                        textInputLayout5.setError(null);
                        AppUtils.setHintColors(textInputLayout5, true);
                        return;
                    }
                }
                // Sent on focus loss whether the field is empty or not, and on focus gain when the
                // field already holds text.
                signUpFragment.getViewModel().dispatch(new SignUpEvent.PasswordFocusChanged(true));
                return;
            case 5:
                EditText editText6 = this.editText;
                UpdatePasswordFragment updatePasswordFragment = (UpdatePasswordFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editText6, "$this_run");
                Intrinsics.checkNotNullParameter(updatePasswordFragment, "this$0");
                if (hasFocus) {
                    CharSequence text6 = editText6.getText();
                    if (text6 == null || text6.length() == 0) {
                        TextInputLayout textInputLayout6 = updatePasswordFragment.getBinding().newPassword;
                        // This label only appears in the exception message if the binding field is
                        // null.
                        Intrinsics.checkNotNullExpressionValue(textInputLayout6, "binding.textInputNewPassword");
                        textInputLayout6.setError(null);
                        AppUtils.setHintColors(textInputLayout6, true);
                        return;
                    }
                }
                // This is the new-password field of the update-password screen; its confirmation
                // field is handled by AuthFocusListener's case 4.
                updatePasswordFragment.getViewModel().dispatch(new UpdatePasswordEvent.NewPasswordFocusChanged(true));
                return;
            case 6:
                EditText editText7 = this.editText;
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editText7, "$this_run");
                Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
                if (hasFocus) {
                    CharSequence text7 = editText7.getText();
                    if (text7 == null || text7.length() == 0) {
                        // This is the new-password field of the change-password screen;
                        // AuthFocusListener's case 5 watches its current-password field.
                        changePasswordFragment.showNewPasswordErrors(new LinkedHashSet());
                        return;
                    }
                }
                changePasswordFragment.getViewModel().dispatch(new ChangePasswordEvent.NewPasswordFocusChanged(true));
                return;
            case 7:
                EditText editText8 = this.editText;
                ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editText8, "$this_run");
                Intrinsics.checkNotNullParameter(resetPasswordFragment, "this$0");
                if (hasFocus) {
                    CharSequence text8 = editText8.getText();
                    if (text8 == null || text8.length() == 0) {
                        // This is the confirm-password field of the reset screen;
                        // AuthFocusListener's case 6 handles the new-password field.
                        resetPasswordFragment.showConfirmPasswordError(new LinkedHashSet());
                        return;
                    }
                }
                // Built with false and two more arguments, unlike the single true the other focus
                // events receive; their effect depends on ResetPasswordAction.
                resetPasswordFragment.getViewModel().dispatch(new ResetPasswordAction.ConfirmPasswordFocusChanged(false, 1, null));
                return;
            case 8:
                EditText editText9 = this.editText;
                MajicaCalveRenFragment majicaCalveRenFragment = (MajicaCalveRenFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editText9, "$this_run");
                Intrinsics.checkNotNullParameter(majicaCalveRenFragment, "this$0");
                if (hasFocus) {
                    CharSequence text9 = editText9.getText();
                    if (text9 == null || text9.length() == 0) {
                        majicaCalveRenFragment.showCardPinErrors(new LinkedHashSet());
                        return;
                    }
                }
                // This is the PIN field of this card screen; its card-number field is
                // AuthFocusListener's default case.
                majicaCalveRenFragment.getViewModel().dispatch(new CardAuthInput.CardPinFocusChanged(true));
                return;
            case 9:
                EditText editText10 = this.editText;
                ChangeEmailFragment changeEmailFragment = (ChangeEmailFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editText10, "$this_run");
                Intrinsics.checkNotNullParameter(changeEmailFragment, "this$0");
                if (hasFocus) {
                    CharSequence text10 = editText10.getText();
                    if (text10 == null || text10.length() == 0) {
                        // On the change-email screen an empty focused field only loses its error.
                        // No text is sent until focus leaves or the field holds text.
                        TextInputLayout textInputLayout10 = changeEmailFragment.getBinding().emailInputLayout;
                        Intrinsics.checkNotNullExpressionValue(textInputLayout10, "binding.textInputLayoutEmail");
                        textInputLayout10.setError(null);
                        AppUtils.setHintColors(textInputLayout10, true);
                        return;
                    }
                }
                // Instead of a focus event, this case sends the field's whole current text as an
                // EmailChangedEvent, so focus loss reaches the view model only as a text value.
                ChangeEmailViewModel changeEmailViewModel = changeEmailFragment.getViewModel();
                Editable emailText = editText10.getText();
                String email = emailText != null ? emailText.toString() : null;
                // A null Editable is sent as "", the same value an empty field yields.
                if (email == null) {
                    email = "";
                }
                changeEmailViewModel.dispatch(new LoginEvent.EmailChangedEvent(email));
                return;
            // Index 10 and every value outside 0 to 9 land here.
            default:
                EditText editText11 = this.editText;
                ChangePhoneNumberFragment changePhoneNumberFragment = (ChangePhoneNumberFragment) this.fragment;
                Intrinsics.checkNotNullParameter(editText11, "$this_run");
                Intrinsics.checkNotNullParameter(changePhoneNumberFragment, "this$0");
                if (hasFocus) {
                    CharSequence text11 = editText11.getText();
                    if (text11 == null || text11.length() == 0) {
                        TextInputLayout textInputLayout11 = changePhoneNumberFragment.getBinding().phoneInputLayout;
                        Intrinsics.checkNotNullExpressionValue(textInputLayout11, "binding.textInputLayoutPhone");
                        textInputLayout11.setError(null);
                        AppUtils.setHintColors(textInputLayout11, true);
                        return;
                    }
                }
                // Only this screen receives a ChangePhoneAction; its event still carries true,
                // like most of the others.
                changePhoneNumberFragment.getViewModel().dispatch(new ChangePhoneAction.PhoneFocusChanged(true));
                return;
        }
    }
}
