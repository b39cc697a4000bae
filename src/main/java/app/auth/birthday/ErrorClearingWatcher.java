/*
 * Clears the error on a TextInputLayout as soon as its text is edited and restores its hint colors
 * through AppUtils.setHintColors with true. Only afterTextChanged acts; the other two callbacks
 * are empty.
 */
package app.auth.birthday;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import app.util2.AppUtils;

public final class ErrorClearingWatcher implements TextWatcher {
    public final TextInputLayout layout;

    public ErrorClearingWatcher(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        TextInputLayout layout = this.layout;
        layout.setError(null);
        AppUtils.setHintColors(layout, true);
    }
}
