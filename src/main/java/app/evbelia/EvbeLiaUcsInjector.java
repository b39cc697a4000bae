package app.evbelia;

import com.torronor.majica.features.home.mdcauth.EvbeLiaUcsFragment;

/**
 * Field injection entry for EvbeLiaUcsFragment. The base fragment calls inject once, on
 * first attach.
 */
public interface EvbeLiaUcsInjector {
  void inject(EvbeLiaUcsFragment evbeLiaUcsFragment);
}
