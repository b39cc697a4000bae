// Stand-in for jp.iridge.popinfo.sdk.baseui.PopinfoBaseInappMessageView from the popinfo SDK, which
// is not available here. Base of the app's in-app message screen: a link tapped in the message's
// web view goes to onInappMessageTapAction instead of loading.
package jp.iridge.popinfo.sdk.baseui;

import android.app.Activity;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class PopinfoBaseInappMessageView extends Activity {
    public void onInappMessageTapAction(String actionUrl) {
    }

    public void setInappMessageWebViewSettings(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                onInappMessageTapAction(request.getUrl().toString());
                return true;
            }
        });
    }
}
