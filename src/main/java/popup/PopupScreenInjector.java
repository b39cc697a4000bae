/*
 * Injection entry point that PopupScreenHiltFragment casts its component to before injecting.
 */
package popup;

import com.torronor.majica.core.fragment.PopupScreenFragment;

public interface PopupScreenInjector {
    void inject(PopupScreenFragment fragment);
}
