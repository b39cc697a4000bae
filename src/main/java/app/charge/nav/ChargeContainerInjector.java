package app.charge.nav;

import com.torronor.majica.features.charge.container.ChargeContainerFragment;

/**
 * An injector for {@link ChargeContainerFragment}.
 */
public interface ChargeContainerInjector {

    /**
     * Injects dependencies into the given {@link ChargeContainerFragment}.
     *
     * @param chargeContainerFragment {@link ChargeContainerFragment} to inject dependencies into.
     */
    void inject(ChargeContainerFragment chargeContainerFragment);

}
