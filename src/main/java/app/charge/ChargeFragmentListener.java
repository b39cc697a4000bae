/*
 * A single callback that receives a ChargeFragment; implementations decide what binding does.
 */
package app.charge;

import com.torronor.majica.features.charge.ChargeFragment;

/**
 * Injects dependencies into ChargeFragment.
 */
public interface ChargeFragmentListener {
    void bindChargeFragment(ChargeFragment chargeFragment);
}
