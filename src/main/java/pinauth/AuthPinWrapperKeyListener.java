/*
 * Handles key presses on the PIN wrapper dialog so that Back moves the pager back a page rather
 * than closing the dialog, and leaves every other key to the dialog's default handling.
 */
package pinauth;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.torronor.majica.features.homepopup.authpin.AuthPinWrapperFragment;

import app.binding.WrapperPopupAuthPinBinding;

public final class AuthPinWrapperKeyListener implements DialogInterface.OnKeyListener {

    public final AuthPinWrapperFragment wrapper;

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WrapperPopupAuthPinBinding binding = this.wrapper.binding;
            if (binding == null) {
                // Reading the binding before the wrapper has set it throws
                // UninitializedPropertyAccessException, so this listener must not fire before the
                // view is bound.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Back on the second page returns to the first one instead of closing the dialog.
            if (binding.authPinPager.getCurrentItem() == 1) {
                this.wrapper.navigateBack();
                // Returning true consumes the event, so the dialog does not also act on Back and
                // close.
                return true;
            }
        }
        // Any other key, or Back on another page, reaches this false, and the dialog handles the
        // key as usual.
        return false;
    }

    public AuthPinWrapperKeyListener(AuthPinWrapperFragment wrapper) {
        this.wrapper = wrapper;
    }
}
