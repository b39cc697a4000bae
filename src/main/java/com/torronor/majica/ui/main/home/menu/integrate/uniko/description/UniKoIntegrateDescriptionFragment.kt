/*
 * Shows the explanation step of the UniKo integrate flow, built from a MajicaIntegrate passed in
 * the fragment arguments. onViewModelReady stores that object. initView copies its description
 * title, button label, HTML body and first agreement into the toolbar, button, web view and
 * checkbox, so those keep their layout values if initView runs while the object is still null. The
 * button then either opens the input screen with the same object or reports that the agreement is
 * unchecked.
 */
package com.torronor.majica.ui.main.home.menu.integrate.uniko.description

import android.os.Bundle
import android.widget.Button
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.setThrottledClickListener
import com.torronor.majica.ui.base.fragment.BaseFragment
import com.torronor.majica.ui.view.web.DisplayTextWebView
import com.torronor.majica.util.DialogUtil
import com.google.android.material.checkbox.MaterialCheckBox
import me.prilarel.domain.pojo.MajicaIntegrate

class UniKoIntegrateDescriptionFragment : BaseFragment<UniKoIntegrateDescriptionViewModel>() {
    @BindView(R.id.web_view)
    lateinit var vWeb: DisplayTextWebView

    @BindView(R.id.cb_accept)
    lateinit var vAcceptCheck: MaterialCheckBox

    @BindView(R.id.bt_description)
    lateinit var vDescriptionButton: Button

    private val layoutResIdValue = R.layout.fragment_uniko_integrate_description

    private val screenNameValue = "unikoshift_explanation"

    private val isRetainViewValue = true

    /**
     * Stays null until onViewModelReady reads the arguments. While it is null, pressing the button
     * with the box checked does nothing.
     */
    private var integrateInfo: MajicaIntegrate? = null

    /**
     * Keeps the empty default when there is no agreement or the agreement has no requireError, so
     * the dialog then gets an empty message.
     */
    private var requireError = ""

    override val isRetainView: Boolean get() {
        return isRetainViewValue
    }

    override val layoutResId: Int get() {
        return layoutResIdValue
    }

    override val screenName: String get() {
        return screenNameValue
    }

    override fun initView() {
        super.initView()
        integrateInfo?.description?.title?.let {
            vToolbar?.setTitle(it)
        }
        integrateInfo?.description?.button?.let {
            vDescriptionButton.text = it
        }
        integrateInfo?.description?.description?.let {
            vWeb.loadHtml(it)
        }
        // Only the first agreement is read and the rest are ignored. An empty list leaves the
        // checkbox caption and requireError unchanged.
        integrateInfo?.description?.agreements?.firstOrNull()?.let {
            vAcceptCheck.text = it.checkboxCaption
            it.requireError?.let { requireError ->
                this.requireError = requireError
            }
        }
        vDescriptionButton.setThrottledClickListener {
            submitIfAccepted()
        }
    }

    override fun onViewModelReady(savedInstanceState: Bundle?) {
        super.onViewModelReady(savedInstanceState)
        // The integrate information is handed over through the fragment arguments
        integrateInfo = arguments?.getParcelable("key_uniko_integrate_information")
    }

    // Moves on only when the agreement is checked, otherwise shows the agreement's error
    private fun submitIfAccepted() {
        if (vAcceptCheck.isChecked) {
            integrateInfo?.let {
                appActivityNavigator.goToUniKoIntegrateInput(it)
            }
        } else {
            // The tracking event is sent only on the unchecked path, before the dialog is shown.
            sendTrackingAA("unikoshift_explanation_errorpu")
            DialogUtil.instance.showMessageWithDefaultTitle(requireContext(), requireError)
        }
    }
}
