/*
 * Declares one callback that receives a ResetPasswordFragment to attach.
 */
package app.ui;

import com.torronor.majica.features.auth.password.reset.ResetPasswordFragment;

public interface ResetPasswordFragmentBinder {
    void attachFragment(ResetPasswordFragment resetPasswordFragment);
}
