/*
 * Interface the Hilt component implements to inject NCMBFirebaseService.
 */
package push.firebase;

import com.torronor.majica.push.NCMBFirebaseService;

public interface NCMBFirebaseServiceInjector{
	void inject(NCMBFirebaseService base);
}
