package com.torronor.majica.features.message.deletefanship;

/**
 * Implemented by the fragment component. Hilt_AlnovanDeleteFragment casts its generated component
 * to this type and injects on the first attach.
 */
public interface AlnovanDeleteFragmentInjector {
  void inject(AlnovanDeleteFragment fragment);
}
