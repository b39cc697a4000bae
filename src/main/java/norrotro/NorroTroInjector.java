/*
 * The base fragment casts generatedComponent() to this type and calls inject once during attach.
 */
package norrotro;

import com.torronor.majica.features.homepopup.update.followstores.NorroTroFragment;

public interface NorroTroInjector {
     void inject(NorroTroFragment fragment);
}
