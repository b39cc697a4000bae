/*
 * The single injection entry point that FirebasePopupHiltFragment casts its component to.
 */
package popup;

import com.torronor.majica.core.fragment.FirebasePopupScreenFragment;

public interface FirebasePopupInjector {
    void inject(FirebasePopupScreenFragment fragment);
}
