/*
 * Implemented by the generated component; both onAttach overloads cast to it to inject fields.
 */
package app.adapter;

import com.torronor.majica.features.auth.select_address.SelectAddressFragment;

public interface SelectAddressInjector {
    void injectSelectAddressFragment(SelectAddressFragment selectAddressFragment);
}
