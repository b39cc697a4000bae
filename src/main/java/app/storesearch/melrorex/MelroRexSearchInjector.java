package app.storesearch.melrorex;

import com.torronor.majica.features.storesearch.melrorex.MelroRexSearchFragment;

/**
 * The generated component implements this. HiltMelroRexFragment casts to it to inject the
 * fragment.
 */
public interface MelroRexSearchInjector {
    void inject(MelroRexSearchFragment fragment);
}
