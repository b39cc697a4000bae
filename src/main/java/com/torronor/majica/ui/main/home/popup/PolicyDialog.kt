/*
 * Shows a web page in a full-screen dialog. The page path comes from the argument bundle written
 * by newInstance and is appended to a fixed base URL. The toolbar back button and the hardware
 * back key both go through goBackOrDismiss. That method steps back through the web view's history
 * and dismisses the dialog only when there is no page to return to.
 */
package com.torronor.majica.ui.main.home.popup

import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.core.os.bundleOf
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.ui.base.dialog.BaseDialogFragment
import com.torronor.majica.ui.view.BaseToolbar
import com.torronor.majica.ui.view.web.LoadingWebView

class PolicyDialog : BaseDialogFragment() {
    @BindView(R.id.base_toolbar) lateinit var vToolbar: BaseToolbar
    @BindView(R.id.wv_policy) lateinit var vWebContent: LoadingWebView

    override val layoutResId = R.layout.dialog_policy
    override val screenName = ""

    override fun initView() {
        super.initView()
        vToolbar.onBackButtonClicked = {
            goBackOrDismiss()
        }
        vWebContent.loadUrl("https://policy.example/${arguments?.getString(URL_KEY, "")}", isClearCache = true)
    }

    private fun goBackOrDismiss() = if (vWebContent.canGoBack() == true) vWebContent.goBack() else dismiss()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Majica_Dialog_FullScreen)
    }

    override fun onResume() {
        super.onResume()
        // Every back key event is consumed, but navigation runs only on the non-DOWN event, so one
        // press moves back a single step.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action != KeyEvent.ACTION_DOWN) {
                    goBackOrDismiss()
                }
                true
            } else {
                false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to match the parent in both dimensions, which makes the
        // dialog full screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        private const val URL_KEY = "KEY_URL_CARD_VERTICAL"

        /**
         * Creating the dialog through this method stores the path under URL_KEY, where initView
         * reads it back.
         */
        fun newInstance(url: String) = PolicyDialog().apply {
            arguments = bundleOf(
                URL_KEY to url
            )
        }
    }
}
