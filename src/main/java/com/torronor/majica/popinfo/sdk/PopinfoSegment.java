/*
 * Shows the popinfo segment form. onCreate sets the layout and asks the SDK asynchronously for the
 * form text. The callback shows the base class's error dialog when no text arrives, or otherwise
 * loads the text into the layout's web view through loadSegmentData, which finds that view by id.
 */
package com.torronor.majica.popinfo.sdk;

import android.os.Bundle;
import android.webkit.WebView;

import com.torronor.majica.R;

import jp.iridge.popinfo.sdk.PopinfoUtilsAsync;
import jp.iridge.popinfo.sdk.baseui.PopinfoBaseSegment;
import jp.iridge.popinfo.sdk.callback.PopinfoAsyncCallback;

import popinfo.ui.SegmentWebViewClient;

public final class PopinfoSegment extends PopinfoBaseSegment {
    public static final int DEFAULT_VALUE = 0;

    public static void loadSegmentData(PopinfoSegment popinfoSegment, String str) {
        WebView webView = (WebView) popinfoSegment.findViewById(R.id.webview_segment);
        // Turns JavaScript on; cache mode 2 is WebSettings.LOAD_NO_CACHE and scrollbar style 0 is
        // View.SCROLLBARS_INSIDE_OVERLAY.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(2);
        webView.setScrollBarStyle(0);
        // The client is attached before loadData so that it already handles the first page load.
        webView.setWebViewClient(new SegmentWebViewClient(popinfoSegment));
        popinfoSegment.loadData(popinfoSegment, webView, str);
    }

    @Override // jp.iridge.popinfo.sdk.baseui.PopinfoBaseSegment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.popinfo_segment);
        PopinfoUtilsAsync.getSegmentForm(this, new PopinfoAsyncCallback() {
            @Override // jp.iridge.popinfo.sdk.callback.PopinfoAsyncCallback
            public final void onResponse(Object obj) {
                String str = (String) obj;
                // Null is the only error path, so any non-null string, even an empty one, is
                // loaded into the web view.
                if (str == null) {
                    int value = PopinfoSegment.DEFAULT_VALUE;
                    PopinfoSegment.this.showSegmentErrorDialog();
                    return;
                }
                PopinfoSegment popinfoSegment = PopinfoSegment.this;
                PopinfoSegment.loadSegmentData(popinfoSegment, str);
            }
        });
    }

    @Override // jp.iridge.popinfo.sdk.baseui.PopinfoBaseSegment
    public final void onPause() {
        super.onPause();
    }

    @Override // jp.iridge.popinfo.sdk.baseui.PopinfoBaseSegment
    public final void onResume() {
        super.onResume();
    }
}
