/*
 * WebView made focusable, also in touch mode, that turns JavaScript on in its settings each time
 * it is attached to a window.
 */
package app.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class JsWebView extends WebView {
    public JsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        getSettings().setJavaScriptEnabled(true);
    }
}
