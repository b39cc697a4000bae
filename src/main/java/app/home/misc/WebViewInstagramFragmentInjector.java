/*
 * Injection entry point that fills a WebViewInstagramFragment's dependencies from its component.
 */
package app.home.misc;

import com.torronor.majica.features.home.linkinformation.WebViewInstagramFragment;

public interface WebViewInstagramFragmentInjector {
    void injectWebViewInstagramFragment(WebViewInstagramFragment fragment);
}
