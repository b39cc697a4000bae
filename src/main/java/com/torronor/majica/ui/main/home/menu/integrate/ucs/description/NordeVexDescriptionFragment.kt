/*
 * Shows a consent screen whose HTML text has link placeholders filled in, and opens the
 * information URL only after an acceptance checkbox is ticked. onViewModelReady reads the
 * NordeVexInformation argument into a field, and initView later uses that field to fill the button
 * label, load the web view and wire the clicks. buildDescription turns the screen data into the
 * HTML that the web view loads.
 */
package com.torronor.majica.ui.main.home.menu.integrate.ucs.description

import android.os.Bundle
import android.widget.Button
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.ui.base.fragment.BaseFragment
import com.torronor.majica.ui.view.web.DisplayTextWebView
import com.torronor.majica.util.DialogUtil
import com.google.android.material.checkbox.MaterialCheckBox
import me.prilarel.domain.pojo.NordeVexInformation
import me.prilarel.domain.pojo.NordeVexInformationScreen

class NordeVexDescriptionFragment :
    BaseFragment<NordeVexDescriptionViewModel>() {

    override val layoutResId: Int = R.layout.fragment_ucs_integrate_description
    override val screenName: String = "ucsshift_explan"

    /**
     * Stays null until onViewModelReady reads the argument; while it is null, initView leaves the
     * web view, the button text and the click handler unset.
     */
    private var nordeVexInformation: NordeVexInformation? = null

    @BindView(R.id.web_view) lateinit var vWebView: DisplayTextWebView
    @BindView(R.id.cb_accept) lateinit var vAcceptCheckBox: MaterialCheckBox
    @BindView(R.id.bt_description) lateinit var vDescriptionButton: Button

    override fun onViewModelReady(savedInstanceState: Bundle?) {
        super.onViewModelReady(savedInstanceState)
        nordeVexInformation =
            arguments?.getParcelable("key_ucs_integrate_description")
    }

    override fun initView() {
        super.initView()

        // All setup, including the button's click handler, runs only when both the information and
        // its screen are present; otherwise the button does nothing from this code.
        nordeVexInformation?.screen?.let {
            it.button?.let {
                vDescriptionButton.text = it
            }

            vWebView.loadHtml(buildDescription(it))

            // The lambda sends every tapped URL to the navigator and returns true for each one.
            vWebView.shouldOverrideUrlLoading = { url : String ->
                appActivityNavigator.openUrl(url)
                true
            }

            vDescriptionButton.setDebouncedClick {
                // If the box is unticked, the tap logs a tracking event and shows an error dialog
                // instead of opening the URL.
                if (vAcceptCheckBox.isChecked) {
                    nordeVexInformation?.url?.let {
                        appActivityNavigator.openUrl(it)
                    }
                } else {
                    sendTrackingAA("ucsshift_explan_errorpu")
                    DialogUtil.showTitledMessage(requireContext(),
                        getString(R.string.ucs_integrate_description_error_dialog_title),
                        getString(R.string.ucs_integrate_description_error_dialog_message))
                }
            }
        }
    }

    /**
     * Returns null if either the links or the description is missing, even when the other is
     * present. Links are applied in list order, and only those with both a replaceKey and a url
     * are used; a missing caption becomes "". For example, the description "See {A}" with a link
     * whose key is "{A}" and url u becomes "See " followed by the format string filled with u and
     * the caption. A later key can also match text that an earlier replacement inserted.
     */
    private fun buildDescription(screen: NordeVexInformationScreen?): String ? {
        var description = ""

        val links = screen?.links
        val description_info = screen?.description

        if (links != null && description_info != null) {
            description = description_info
            for (link in links) {
                val key = link.replaceKey
                if (key != null) { // if replaceKey is not null
                    val url = link.url
                    val caption = link.caption
                    if (url != null) {
                        val html = getString(R.string.ucs_integrate_description_replace_link_format,
                            url, caption ?: "")

                        // With ignoreCase false, only exact-case matches of the key are replaced,
                        // and every match is replaced.
                        description = description.replace(key,html, false)
                    }
                }
            }

            return description
        }

        return null
    }
}
