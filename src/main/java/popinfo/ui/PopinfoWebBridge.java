/*
 * JavaScript bridge exposed to a WebView. getEnvInfo builds a JSON object of environment details,
 * escapes its quotes and posts a DispatchRunnable for the named function onto the WebView;
 * trackEvent turns a flat JSON object into event items and hands them to the tracking singleton
 * with the WebView's context.
 */
package popinfo.ui;

import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.webview.DispatchRunnable;
import logging.Logger;

import com.torronor.majica.popinfo.sdk.AlnovanTracking;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.iridge.popinfo.sdk.Popinfo;
import jp.iridge.popinfo.sdk.data.PopinfoEventItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebViewからPopinfoSDKを呼び出すためのJavaScriptブリッジ
 */
public final class PopinfoWebBridge {

    public final WebView webView;

    public PopinfoWebBridge(WebView webView) {
        this.webView = webView;
    }

    /**
     * トラッキングWebViewからSDK実行環境の情報を取得する通知を受け取る
     */
    @JavascriptInterface
    public final void getEnvInfo(final String funname) {
        if (webView == null)
            return;

        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("webExtVersion", "3.0.0");
            jsonObject.put("sdkVersion", Popinfo.getVersionName());
            jsonObject.put("deviceType", "android");
            jsonObject.put("osVersion", Build.VERSION.RELEASE);

            String json = jsonObject.toString();
            // Each double quote becomes backslash-quote, so {"a":"b"} turns into {\"a\":\"b\"}.
            final String jsonResult = json.replaceAll("\"", "\\\\\"");
            // View.post moves the work onto the UI thread, since JavascriptInterface methods are
            // called on a background thread.
            webView.post(new DispatchRunnable(funname, jsonResult, this, 1));
        } catch (JSONException e) {
            Logger.INSTANCE.logThrowable(e);
        }
    }

    /**
     * トラッキングWebViewからイベント発生通知を受け取る
     */
    @JavascriptInterface
    public final void trackEvent(String eventName, String json) {
        if (webView == null)
            return;

        // JSONデータを解析
        try {
            List<PopinfoEventItem> items = new ArrayList<>();

            // キーと値を登録
            if (json != null) {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> keyList = jsonObject.keys();
                while (keyList.hasNext()) {
                    String key = keyList.next();
                    // getString gives each value as text, so {"count":3} yields one item with key
                    // count and value 3.
                    items.add(new PopinfoEventItem(key, jsonObject.getString(key)));
                }
                // データが１個以上ある場合に発行する
                if (items.size() > 0) {
                    // Reached only when the object had a key; a null json or {} sends nothing, and
                    // a null eventName goes as an empty string.
                    AlnovanTracking.INSTANCE.trackEvent(webView.getContext(), eventName == null ? "" : eventName, items, Boolean.TRUE);
                }
            }
        } catch (JSONException e) {
            // Malformed json or a failing key is logged and drops the whole event.
            Logger.INSTANCE.logThrowable(e);
        }
    }
}
