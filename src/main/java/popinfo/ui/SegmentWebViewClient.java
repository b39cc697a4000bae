/*
 * WebView client for the segment screen: it hides the loading view and shows the WebView once a
 * page finishes, and it keeps every navigation out of the WebView.
 */
package popinfo.ui;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torronor.majica.R;
import com.torronor.majica.popinfo.sdk.PopinfoSegment;

public final class SegmentWebViewClient extends WebViewClient {
    public final PopinfoSegment segment;

    public SegmentWebViewClient(PopinfoSegment segment) {
        this.segment = segment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        super.shouldOverrideUrlLoading(webView, url);

        // Any URL other than exactly end.html closes the screen; end.html itself is neither loaded
        // nor closes it.
        if (!TextUtils.equals(url, "end.html")) {
            segment.finish();
        }
        return true;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);

        // ロードが完了したらローディングを消し、
        segment.findViewById(R.id.loading).setVisibility(View.GONE);

        // コンテンツを表示する
        webView.setVisibility(View.VISIBLE);
    }
}
