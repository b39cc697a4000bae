/*
 * Declares the single method a component must provide to inject an UpdatePasswordFragment.
 */
package maps.bitmap;

import com.torronor.majica.features.auth.updatepassword.UpdatePasswordFragment;

public interface UpdatePasswordFragmentInjector {
    void inject(UpdatePasswordFragment fragment);
}
