/*
 * Handles focus changes for two sign-up fields, chosen by kind: 0 is the phone field and any other
 * value is the password-confirmation field. When an empty field gains focus, the listener clears
 * the error on that field's TextInputLayout and sets its hint colors, and it does not notify the
 * view model. Every other change, including any loss of focus, sends that field's focus event with
 * force true to the fragment's view model.
 */
package app.navigation.signup;

import android.view.View;
import android.widget.EditText;

import app.util2.AppUtils;

import com.torronor.majica.features.auth.signup.SignUpFragment;
import com.google.android.material.textfield.TextInputLayout;

public final class FieldFocusChangeListener implements android.view.View.OnFocusChangeListener {

    public final SignUpFragment fragment;
    public final EditText editText;
    /**
     * 0 selects the phone branch, and every other value falls through to the password-confirmation
     * branch.
     */
    public final int kind;

    public FieldFocusChangeListener(EditText editText, SignUpFragment fragment, int kind) {
        this.kind = kind;
        this.editText = editText;
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        switch (kind) {
            case 0: {
                EditText it = editText;
                SignUpFragment fragment = this.fragment;
                // These are Kotlin null checks; a null field or fragment throws before any UI work
                // happens.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$this_run");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Only the focused-and-empty case returns early. A focused field that has text, or
                // any loss of focus, reaches the dispatch below.
                if (focus) {
                    CharSequence text = it.getText();
                    if (text == null || text.length() == 0) {
                        final TextInputLayout textInputLayoutPhone = fragment.getBinding().textInputLayoutPhone;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                textInputLayoutPhone,
                                "binding.textInputLayoutPhone");
                        textInputLayoutPhone.setError(null);
                        AppUtils.setHintColors(textInputLayoutPhone, true);

                        return;
                    }
                }

                // For example, leaving the phone field, whether empty or not, sends
                // PhoneFocusChanged(true).
                fragment.getViewModel().dispatch(new SignUpEvent.PhoneFocusChanged(true));
                return;
            }

            default: {
                EditText it = editText;
                SignUpFragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$this_run");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

                if (focus) {
                    CharSequence text = it.getText();
                    if (text == null || text.length() == 0) {
                        final TextInputLayout textInputLayoutPasswordConfirm =  fragment.getBinding().textInputLayoutPasswordConfirm;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                textInputLayoutPasswordConfirm,
                                "binding.textInputLayoutPasswordConfirm");

                        textInputLayoutPasswordConfirm.setError(null);
                        AppUtils.setHintColors(textInputLayoutPasswordConfirm, true);
                        return;
                    }
                }

                // Same as the phone branch, but for the confirmation field.
                fragment.getViewModel().dispatch(new SignUpEvent.PasswordConfirmFocusChanged(true));
            }

        }
    }
}
