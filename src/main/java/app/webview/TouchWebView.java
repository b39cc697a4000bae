/*
 * JsWebView that keeps touch gestures for the page.
 */
package app.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class TouchWebView extends JsWebView {
    public TouchWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // On every touch event it asks its parents not to intercept, so enclosing scroll
        // containers do not take over the gesture.
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }
}
