/*
 * One-method injector that base class B calls once on first attach, passing the fragment itself.
 */
package app.homepopup3;

import com.torronor.majica.features.homepopup.webview.PopupWebViewErrorSystemDialogFragment;

public interface WebViewFragmentInjector {
  void injectWebViewFragment(PopupWebViewErrorSystemDialogFragment fragment);
}
