/*
 * Contract the maintenance base casts its component to for injection.
 */
package app.maintenance;

import com.torronor.majica.features.maintenance.MaintenanceNotificationFragment;

public interface MaintenanceNotificationInjector {

	void	inject(MaintenanceNotificationFragment	object);

}
