/*
 * Subclasses the SDK's in-app message screen to forward tap actions to the app. A tapped action
 * URL is sent as a broadcast with the action "alnovan_action_navigation". Each new intent rebuilds
 * the screen around a fresh WebView and hands it to the SDK to configure.
 */
package com.torronor.majica.popinfo.sdk

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import jp.iridge.popinfo.sdk.baseui.PopinfoBaseInappMessageView

class PopinfoInappMessageView : PopinfoBaseInappMessageView() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // インアップメッセージ画面表示時のイベントを取得する
    }

    override fun onInappMessageTapAction(actionUrl: String) {
        // インアップメッセージのタブアクション実行時のイベントを取得する

        val intent = Intent()
        // Blank or whitespace-only URLs send no broadcast. The extra keeps the URL untrimmed.
        if (actionUrl.trim().isNotEmpty()) {
            intent.action = "alnovan_action_navigation"
            intent.putExtra("alnovan_url_navigation", actionUrl)
            sendBroadcast(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The content view is replaced with a new vertical layout holding a full-size WebView. It
        // is set before setInappMessageWebViewSettings so the WebView is already attached when the
        // SDK configures it.
        val base = LinearLayout(this)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        base.orientation = LinearLayout.VERTICAL
        setContentView(base)
        val web = WebView(this)
        base.addView(web, params)
        setInappMessageWebViewSettings(web)
    }


}
