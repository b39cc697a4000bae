package app.auth.birthday;

import com.torronor.majica.features.auth.quavovel.QuavoVelFragment;

/** Injector interface for {@link QuavoVelFragment}. */
public interface QuavoVelFragmentInjector {
    /**
     * Implemented by the generated component, which HiltBaseFragment casts to in order to inject
     * itself.
     */
    void inject(QuavoVelFragment fragment);
}
