/*
 * Exposes two methods to page JavaScript through @JavascriptInterface. getEnvInfo serializes
 * environment values to JSON, escapes its double quotes and posts a kind-0 DispatchRunnable so the
 * named callback runs on the WebView's thread. trackEvent turns a JSON object of key/value pairs
 * into event items for AlnovanTracking. Both log a JSONException and return without calling back.
 */
package app.webview;

import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.torronor.majica.popinfo.sdk.AlnovanTracking;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

import jp.iridge.popinfo.sdk.Popinfo;
import jp.iridge.popinfo.sdk.data.PopinfoEventItem;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsBridge {
    public final WebView webView;

    public JsBridge(WebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public final void getEnvInfo(String successCallbackName) {
        if (this.webView == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("webExtVersion", "3.0.0");
            jsonObject.put("sdkVersion", Popinfo.getVersionName());
            jsonObject.put("deviceType", "android");
            jsonObject.put("osVersion", Build.VERSION.RELEASE);
            String json = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(json, "jsonObject.toString()");
            // Escaping lets the JSON sit inside the double-quoted argument that DispatchRunnable
            // builds: {"deviceType":"android"} becomes {\"deviceType\":\"android\"}.
            String replace$default = StringsKt.replace(json, "\"", "\\\"", false);
            // JavaScript interface methods run off the UI thread, and WebView calls such as
            // loadUrl belong on it, hence post.
            this.webView.post(new DispatchRunnable(successCallbackName, replace$default, this, 0));
        } catch (JSONException e){
           Logger2 logger = Logger2.INSTANCE;
           logger.d(e);
        }
    }

    @JavascriptInterface
    public final void trackEvent(String event, String params) {
        if (this.webView == null) {
            return;
        }
        try {
            ArrayList eventItems = new ArrayList();
            // A null params skips tracking entirely, and an empty object adds no items, so neither
            // reaches alnovanTracking.trackEvent.
            if (params != null) {
                JSONObject jsonObject = new JSONObject(params);
                Iterator<String> jsonKeys = jsonObject.keys();
                while (jsonKeys.hasNext()) {
                    String jsonKey = jsonKeys.next();
                    // Each key becomes one item with its value read by getString; a JSONException
                    // here abandons all items collected so far.
                    eventItems.add(new PopinfoEventItem(jsonKey, jsonObject.getString(jsonKey)));
                }
                if (eventItems.size() > 0) {
                    AlnovanTracking alnovanTracking = AlnovanTracking.INSTANCE;
                    Context context = this.webView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "mWebView.context");
                    if (event == null) {
                        event = "";
                    }
                    alnovanTracking.trackEvent(context, event, eventItems, Boolean.TRUE);
                }
            }
        } catch (JSONException jsonException) {
            Logger2 logger = Logger2.INSTANCE;
            logger.d(jsonException);
        }
    }
}
