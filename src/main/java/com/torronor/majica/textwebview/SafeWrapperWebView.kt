/*
 * Wraps a SafeWebView in a FrameLayout, either inflating it from a layout named in XML attributes
 * or building it directly. If creation throws, webView stays null and an error dialog is prepared.
 * The dialog is shown when the wrapper attaches to a window and is dismissed and released when it
 * detaches.
 */
package com.torronor.majica.textwebview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torronor.majica.R

/**
 * Allows to create & init a wrapped SafeWebView, in case of error show info dialog
 */
class SafeWrapperWebView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs, 0
    ) {
        this.attrs = attrs
        val layoutInflater = LayoutInflater.from(context)
        val tArray = context.obtainStyledAttributes(attrs, R.styleable.SafeWrapperWebView)
        val layoutId = tArray.getResourceId(1, 0)
        // A non-zero resource at styleable index 0 selects inflating the layout at index 1.
        // Otherwise a SafeWebView is built from the same attrs.
        val showInsideLayout =
            tArray.getResourceId(0, 0) != 0
        try {
            webView = if (showInsideLayout) {
                // If the inflated root is not a SafeWebView, this throws ClassCastException, and
                // the catch below treats it like any other creation failure.
                layoutInflater.inflate(layoutId, null) as SafeWebView
            } else {
                SafeWebView(context, attrs, defStyleAttr)
            }
            addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        } catch (e: Exception) {
            webView = null
            if (popupDialog == null) {
                popupDialog = CommonPopupDialog(
                    context = context,
                    title = context.getString(R.string.title_dialog_web_view_error),
                    message = context.getString(R.string.message_warning_dialog_web_view_error),
                    buttonText = context.getString(R.string.btn_ok),
                    onConfirm = { popupDialog?.dismiss() }
                )
            }
        }
        tArray.recycle()
    }

    val attrs: AttributeSet?
    val defStyleAttr = 0
    var webView: SafeWebView? = null
        private set
    private var popupDialog: CommonPopupDialog? = null
    var onAcceptOtherActivity: (() -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        popupDialog?.let { if (!it.isShowing) it.show() }
    }

    override fun onDetachedFromWindow() {
        popupDialog?.let { if (it.isShowing) it.dismiss() }
        // With the dialog cleared, a later re-attach shows nothing.
        popupDialog = null
        onAcceptOtherActivity = null
        super.onDetachedFromWindow()
    }
}
