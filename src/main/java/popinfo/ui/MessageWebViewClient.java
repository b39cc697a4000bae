/*
 * WebView client for the message screen that sends every link the page tries to load to an
 * external app through an ACTION_VIEW intent.
 */
package popinfo.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.torronor.majica.popinfo.sdk.PopinfoMessageView;

import jp.iridge.popinfo.sdk.baseui.PopinfoBaseMessageView;

public final class MessageWebViewClient extends PopinfoBaseMessageView.PopinfoMessageWebViewClient {
    public final PopinfoMessageView messageView;

    public MessageWebViewClient(PopinfoMessageView messageView) {
        // The superclass is an inner class of the base message view, so it needs this enclosing
        // instance.
        messageView.super();
        this.messageView = messageView;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        super.shouldOverrideUrlLoading(view, url);

        // URLクリック時に、ブラウザなど外部のアプリケーションで開く
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            messageView.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 対応するアプリケーションがない場合は何もしない
        }

        // Returning true keeps the WebView from loading the URL itself, even when no app could
        // open it.
        return true;
    }
}
