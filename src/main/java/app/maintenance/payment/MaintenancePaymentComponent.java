/*
 * Injection entry point that the maintenance payment base fragment calls on its generated
 * component.
 */
package app.maintenance.payment;

import com.torronor.majica.features.maintenance.payment.MaintenancePaymentFragment;

public interface MaintenancePaymentComponent {
  void injectMaintenancePaymentFragment(MaintenancePaymentFragment fragment);
}
