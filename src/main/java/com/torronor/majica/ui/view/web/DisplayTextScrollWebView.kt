/*
 * Behaves like DisplayTextWebView in loading, client setup and error retry, but inflates
 * view_display_text_scroll_web as its layout.
 */
package com.torronor.majica.ui.view.web

import android.content.Context
import android.util.AttributeSet
import com.torronor.majica.R

class DisplayTextScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DisplayTextWebView(context, attrs, defStyleAttr) {

    override fun getLayoutId(): Int = R.layout.view_display_text_scroll_web
}
