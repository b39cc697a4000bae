package app.ucs.description;

import com.torronor.majica.features.integrate.ucs.description.NordeVexDescriptionFragment;

/**
 * The component returned by g() must implement this, or the cast fails.
 */
public interface UcsDescriptionInjector {

    /**
     * Called with the fragment the first time it attaches.
     *
     * @param fragment the attaching {@link NordeVexDescriptionFragment}
     */
    void injectFragment(NordeVexDescriptionFragment fragment);
}
