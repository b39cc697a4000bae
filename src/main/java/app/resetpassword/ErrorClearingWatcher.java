/*
 * Clears the error message on a TextInputLayout after each text change and resets its hint colours
 * through AppUtils, so an error shown on the field goes away once the user edits it. Only
 * afterTextChanged does any work.
 */
package app.resetpassword;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;

import org.jetbrains.annotations.NotNull;

public final class ErrorClearingWatcher implements TextWatcher {

    @NotNull
    public final TextInputLayout layout;

    public ErrorClearingWatcher(@NotNull TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null layout fails this check, with an empty message, before setError is reached.
        Intrinsics.checkNotNullExpressionValue(this.layout, "");
        TextInputLayout textInputLayout = this.layout;
        textInputLayout.setError(null);
        // Runs on every edit, even when no error was showing, right after the error is cleared.
        AppUtils.setHintColors(textInputLayout, true);
    }
}
