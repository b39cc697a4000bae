package com.torronor.majica.features.webviewerror;

/**
 * Implemented by the fragment component. Hilt_WebViewErrorFragment casts its generated component
 * to this type and injects on the first attach.
 */
public interface WebViewErrorFragmentInjector {
  void inject(WebViewErrorFragment fragment);
}
