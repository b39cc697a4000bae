/*
 * Wraps a SafeWebView in a FrameLayout and turns a failure to create it into a blocking error
 * popup. The constructor stores attrs, defStyleAttr and an inflater, then calls initView, which
 * creates or inflates the web view. If anything throws, webView stays null and a non-cancelable
 * CommonPopupDialog is prepared. The popup is shown on attach and released on detach, and its OK
 * button goes through handleClickAccept.
 */
package com.torronor.majica.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torronor.majica.R
import com.torronor.majica.extension.getApp
import com.torronor.majica.extension.getMainActivity
import com.torronor.majica.ui.main.home.popup.CommonPopupDialog

class SafeWrapperWebView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        this.inflater = LayoutInflater.from(context)
        initView()
    }

    val attrs: AttributeSet?
    val defStyleAttr: Int

    private val inflater: LayoutInflater

    var webView: SafeWebView? = null
        private set

    /**
     * Lambda được gọi khi user đã đăng nhập bấm OK trên popup lỗi WebView mà không ở trong MainActivity.
     */
    var onAcceptOtherActivity: (() -> Unit)? = null

    private var popupDialog: CommonPopupDialog? = null

    /** Xử lý khi bấm OK trên popup lỗi WebView. */
    private fun handleClickAccept() {
        val isLogin = (context.getApp()?.isLogin() == true)
        // Logged in with a reachable MainActivity, only navigateBackToHome runs and the popup is
        // not dismissed here. Logged in elsewhere, it dismisses and then calls
        // onAcceptOtherActivity. Not logged in, it only dismisses.
        if (isLogin) {
            if (context.getMainActivity() != null) {
                context.getMainActivity()?.navigateBackToHome()
            } else {
                popupDialog?.dismiss()
                onAcceptOtherActivity?.invoke()
            }
        } else {
            popupDialog?.dismiss()
        }
    }

    private fun initView() {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SafeWrapperWebView)

        val lyWebViewId = ta.getResourceId(R.styleable.SafeWrapperWebView_lyWebView, 0)

        val disableWebViewId = ta.getResourceId(R.styleable.SafeWrapperWebView_disableWebView, 0)

        try{
            // disableWebViewId is used only as zero or non-zero. When it is zero the view is built
            // in code with the same attrs. Otherwise the lyWebView layout is inflated, and a root
            // that is not a SafeWebView fails the cast and lands in the catch.
            webView = (if (disableWebViewId == 0) {
                SafeWebView(context, attrs, defStyleAttr)
            } else {
                inflater.inflate(lyWebViewId, null) as SafeWebView
            }).also {
                addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
        }catch (ex: Exception){
            webView = null
            // The ?: reuses an existing popup instead of building a second one.
            popupDialog = popupDialog ?: CommonPopupDialog(
                context = context,
                title = context.getString(R.string.title_dialog_web_view_error),
                message = context.getString(R.string.message_warning_dialog_web_view_error),
                messageOk = context.getString(R.string.btn_ok),
                onAccept = ::handleClickAccept
            ).apply { setCancelable(false) }
        }

        ta.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        popupDialog?.takeIf { !it.isShowing }?.show()
    }

    override fun onDetachedFromWindow() {
        popupDialog?.takeIf { it.isShowing }?.dismiss()
        // popupDialog is only created in initView, which runs once from the constructor, so after
        // a detach a later reattach shows no popup.
        popupDialog = null
        onAcceptOtherActivity = null
        super.onDetachedFromWindow()
    }
}
