/*
 * Shows the web-charge policy text and opens the charge web page when the user taps next. The text
 * and URL come from fragment arguments when key_web_charge_is_coming_from_app is set. Otherwise
 * they come from WebChargeViewModel, whose result replaces both through the observer in
 * bindViewModel. The arguments are read in onCreate so that initView can pick the source.
 */
package com.torronor.majica.ui.main.home.charge.web

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.CheckBox
import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.setOnSafeClickListener
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.text.LinkTextView
import com.google.android.material.button.MaterialButton
import me.prilarel.common.api.ApiConfig
import me.prilarel.common.livedata.observeNonNull

class WebChargeFragment : BaseApiFragment<WebChargeViewModel>() {
    override val screenName: String
        get() = "web_charge_policy"
    override val layoutResId: Int
        get() = R.layout.fragment_web_charge

    @BindView(R.id.bt_next)
    lateinit var btNext: MaterialButton

    @BindView(R.id.tv_policy)
    lateinit var vPolicy: TextView

    @BindView(R.id.tv_more)
    lateinit var tvMore: LinkTextView

    @BindView(R.id.cb_confirm)
    lateinit var vConfirm: CheckBox

    private var description: String = ""
    /**
     * Starts from the arguments and is replaced by any loaded result; while it is empty, the next
     * button does nothing.
     */
    private var url: String = ""
    private var isComingFromApp = false
    override fun bindViewModel() {
        super.bindViewModel()

        viewModel.webCharge.observeNonNull(viewLifecycleOwner) {
            vPolicy.setTextHtml(it.descriptionHtml)

            // A null url becomes empty, which makes proceedCharge return without acting.
            url = it.url ?: ""
        }
    }

    override fun initView() {
        super.initView()
        if (isComingFromApp) {
            vPolicy.setTextHtml(description)
        } else {
            // Picks the maintenance or the normal endpoint; either result arrives through the
            // webCharge observer above.
            if (ApiConfig.isMaintenance()) {
                viewModel.loadWebChargeMaintenance()
            } else {
                viewModel.loadWebCharge()
            }
        }
        // Makes links inside the HTML policy text respond to taps.
        vPolicy.movementMethod = LinkMovementMethod.getInstance()
        btNext.setOnSafeClickListener {
            proceedCharge()
        }

        tvMore.setOnSafeClickListener {
            openUsageGuide()
        }
    }

    /**
     * 사용방법
     */
    private fun openUsageGuide() {
        appActivityNavigator.openWebView(
            "https://app.example//p/webview/use/j_08_17_01.html",
            R.string.faq_usage_title
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString("key_web_charge_url") ?: ""
            isComingFromApp = it.getBoolean("key_web_charge_is_coming_from_app")
            description = it.getString("key_web_charge_description") ?: ""
        }
    }

    private fun proceedCharge() {
        // Returns before the checkbox is read, so with no URL the confirmation is not saved
        // either.
        if (url.isEmpty()) {
            return
        }
        // An unchecked box still opens the page; only the saved flag depends on it.
        if (vConfirm.isChecked) {
            viewModel.savePolicyShown()
        }
        openWebPage(url)
    }

    private fun openWebPage(url: String) {
        appActivityNavigator.openUrl(url)
    }

    companion object {
        private const val BUTTON_NAME_WEB_CHARGE_CONFIRM =
            "button_name_web_charge_policy_webcharge_confirm"
    }
}
