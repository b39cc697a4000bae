/*
 * Injection entry point that fills in the lens fragment's dependencies.
 */
package app.ui.lens;

import com.torronor.majica.features.auth.lens.LensFragment;

/**
 * Инжектор для Lens
 */
public interface LensInjector {
    void inject(LensFragment fragment);
}
