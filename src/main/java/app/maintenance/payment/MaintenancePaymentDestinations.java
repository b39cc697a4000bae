/*
 * Two stateless singleton markers for where the payment flow goes next; neither overrides equals,
 * so each compares by identity.
 */
package app.maintenance.payment;

public interface MaintenancePaymentDestinations {
    final class Confirm implements MaintenancePaymentDestinations {
        public static final Confirm INSTANCE = new Confirm();
    }

    final class Cancel implements MaintenancePaymentDestinations {
        public static final Cancel INSTANCE = new Cancel();
    }
}
