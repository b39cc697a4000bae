/*
 * Component entry point whose inject call fills a ChargeWebViewFragment's injected members.
 */
package app.charge2;

import com.torronor.majica.features.charge.webview.ChargeWebViewFragment;

public interface ChargeWebViewInjector {
    void inject(ChargeWebViewFragment chargeWebViewFragment);
}
