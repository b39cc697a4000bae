/*
 * Entry point that HiltWebViewFragment casts its component to in order to inject WebViewFragment.
 */
package app.webview;

import com.torronor.majica.features.webview.WebViewFragment;

public interface WebViewFragmentInjector {
    void inject(WebViewFragment webViewFragment);
}
