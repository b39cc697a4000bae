/*
 * Renders one popinfo message that the SDK passes to onInitialized. It shows the title, then a
 * plain text view or an HTML web view chosen by content type, plus a back button to the list and
 * an open-URL button. A null message leaves the screen without any layout.
 */
package com.torronor.majica.popinfo.sdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torronor.majica.R;

import jp.iridge.popinfo.sdk.baseui.PopinfoBaseMessageView;
import jp.iridge.popinfo.sdk.data.PopinfoMessage;

import popinfo.ui.ShowListClickListener;
import popinfo.ui.OpenUrlClickListener;
import popinfo.ui.MessageWebViewClient;

public class PopinfoMessageView extends PopinfoBaseMessageView {
    @Override // jp.iridge.popinfo.sdk.baseui.PopinfoBaseMessageView
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // jp.iridge.popinfo.sdk.baseui.PopinfoBaseMessageView
    public final void onInitialized(PopinfoMessage popinfoMessage) {
        if (popinfoMessage != null) {
            setContentView(R.layout.popinfo_message_view);
            ((TextView) findViewById(R.id.popinfo_message_title)).setText(popinfoMessage.title);
            TextView textView = (TextView) findViewById(R.id.popinfo_message);
            // Plain text is shown when the content type is text/plain or empty.
            textView.setVisibility(View.GONE);
            // Both views start hidden, so a content type other than text/plain, empty or text/html
            // leaves neither view shown.
            if (TextUtils.equals(popinfoMessage.contentType, "text/plain") || TextUtils.isEmpty(popinfoMessage.contentType)) {
                textView.setText(popinfoMessage.content);
                textView.setVisibility(View.VISIBLE);
            }
            WebView webView = (WebView) findViewById(R.id.popinfo_html_message);
            // Nothing in this method makes the web view visible again; for HTML it is handed with
            // the content to setPopinfoMessageWebViewSettings, and the view that call returns gets
            // the message web view client.
            webView.setVisibility(View.GONE);
            if (TextUtils.equals(popinfoMessage.contentType, "text/html")) {
                setPopinfoMessageWebViewSettings(webView, popinfoMessage.content).setWebViewClient(new MessageWebViewClient(this));
            }
            ((ImageButton) findViewById(R.id.popinfo_imgbtn_back)).setOnClickListener(new ShowListClickListener(this));
            final Button button = (Button) findViewById(R.id.popinfo_open_url);
            long j = popinfoMessage.id;
            final String str = popinfoMessage.url;
            // The button is made visible only for a non-negative id and a non-empty URL, and
            // otherwise keeps the visibility set by the layout; the listener gets the same url and
            // id in either case.
            if (j >= 0 && !TextUtils.isEmpty(str)) {
                button.setVisibility(View.VISIBLE);
            }
            button.setOnClickListener(new OpenUrlClickListener(this, str, j));
        }
    }

    @Override // jp.iridge.popinfo.sdk.baseui.PopinfoBaseMessageView
    public final void onPause() {
        super.onPause();
    }

    @Override // jp.iridge.popinfo.sdk.baseui.PopinfoBaseMessageView
    public final void onResume() {
        super.onResume();
    }
}
