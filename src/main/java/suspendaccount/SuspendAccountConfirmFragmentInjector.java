/*
 * Declares the method a component must provide to inject a SuspendAccountConfirmFragment.
 */
package suspendaccount;

import com.torronor.majica.features.home.suspendaccountconfirm.SuspendAccountConfirmFragment;

public interface SuspendAccountConfirmFragmentInjector {
    void inject(SuspendAccountConfirmFragment fragment);
}
