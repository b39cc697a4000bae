package app.obretia;

import com.torronor.majica.features.home.obretia.ObreTiaFragment;

/**
 * BaseObreTiaFragment casts its component to this for one-time field injection.
 */
public interface ObreTiaComponent {
    public abstract void injectObreTiaFragment(ObreTiaFragment obreTiaFragment);
}
