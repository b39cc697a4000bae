package tabpayment;

import com.torronor.majica.features.home.tabpayment.TabPaymentFragment;

/**
 * Injects the dependencies of a {@link TabPaymentFragment}.
 */
public interface TabPaymentFragmentInjector {

    /**
     * TabPaymentFragmentBase calls this at most once per instance, guarded by its injected flag.
     */
    void inject(TabPaymentFragment paymentFragment);
}
