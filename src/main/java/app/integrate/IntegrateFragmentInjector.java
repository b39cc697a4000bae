/*
 * Component contract that injects an IntegrateContainerFragment; HiltIntegrateFragment casts its
 * generated component to this type.
 */
package app.integrate;

import com.torronor.majica.features.integrate.IntegrateContainerFragment;

public interface IntegrateFragmentInjector {
    void injectIntegrateFragment(IntegrateContainerFragment fragment);
}
