// Stand-in for jp.iridge.popinfo.sdk.baseui.PopinfoBaseMessageView from the popinfo SDK, which is
// not available here. Base of the app's message screen: on creation it loads the message named by
// the intent (see PopinfoUiUtils.showMessageView) from the store kept on this machine, marks it
// read and hands it to onInitialized (null when there is no such message).
package jp.iridge.popinfo.sdk.baseui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collections;

import jp.iridge.popinfo.sdk.Popinfo;
import jp.iridge.popinfo.sdk.PopinfoUtils;
import jp.iridge.popinfo.sdk.data.PopinfoEventItem;
import jp.iridge.popinfo.sdk.data.PopinfoMessage;

public abstract class PopinfoBaseMessageView extends Activity {
    public static final String EXTRA_MESSAGE_ID = "jp.iridge.popinfo.sdk.extra.MESSAGE_ID";

    /** The web view client for HTML messages; the app's client extends it. */
    public class PopinfoMessageWebViewClient extends WebViewClient {
    }

    public abstract void onInitialized(PopinfoMessage message);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long id = getIntent() == null ? -1 : getIntent().getLongExtra(EXTRA_MESSAGE_ID, -1);
        PopinfoMessage message = id < 0 ? null : PopinfoUtils.getPopinfoMessage(this, id);
        if (message != null) {
            PopinfoUtils.updateReadFlag(this, id);
        }
        onInitialized(message);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /** Shows the HTML content in webView, with a PopinfoMessageWebViewClient; returns webView. */
    public WebView setPopinfoMessageWebViewSettings(WebView webView, String content) {
        webView.setWebViewClient(new PopinfoMessageWebViewClient());
        webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "UTF-8", null);
        webView.setVisibility(View.VISIBLE);
        return webView;
    }

    public static void trackEventDetailAppear(Context context, String messageId) {
        Popinfo.trackEvent(context, "popinfo.message.appear",
                Collections.singletonList(new PopinfoEventItem("message_id", messageId)));
    }
}
