/*
 * Clears the error shown on a TextInputLayout whenever its text has changed and resets its hint
 * colours through AppUtils; the before and during change callbacks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;

public final class ErrorClearingTextWatcher implements TextWatcher {

    public final TextInputLayout layout;

    public ErrorClearingTextWatcher(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullExpressionValue(this.layout, "");
        TextInputLayout inputLayout = this.layout;
        // Setting the error to null removes the message, so any edit dismisses an earlier
        // validation error.
        inputLayout.setError(null);
        AppUtils.setHintColors(inputLayout, true);
    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
