/*
 * Shows a consent screen built from the ExternalInformation passed in the arguments under
 * "key_external_info". initView puts the title in the toolbar, renders the HTML description, and
 * sets up the optional checkbox and the button caption. Pressing the button runs confirmSelection.
 * It opens pathOrLink and pops this screen, unless a required checkbox is unchecked. In that case
 * it shows the error dialog instead. The arguments are read again on every call.
 */
package com.torronor.majica.ui.main.home.externalconnect

import android.widget.Button
import androidx.navigation.fragment.findNavController
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.gone
import com.torronor.majica.extension.setOnSingleClickListener
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.web.DisplayTextWebView
import com.torronor.majica.util.DialogUtil
import com.google.android.material.checkbox.MaterialCheckBox
import me.prilarel.domain.pojo.ExternalInformation

class ExternalConnectFragment : BaseApiFragment<ExternalConnectViewModel>() {

    override val layoutResId: Int
        get() = R.layout.fragment_external_connect

    override val screenName: String
        get() = ""

    @BindView(R.id.web_view)
    lateinit var vWebView: DisplayTextWebView

    @BindView(R.id.bt_description)
    lateinit var vDescriptionButton: Button

    @BindView(R.id.cb_accept)
    lateinit var vAcceptCheckBox: MaterialCheckBox

    /**
     * Returns null when there are no arguments or no value under the key. In that case initView
     * fills nothing, but the button is still wired.
     */
    private fun getExternalInformation(): ExternalInformation? {
        return arguments?.getParcelable("key_external_info")
    }

    override fun initView() {
        super.initView()

        getExternalInformation()?.let { externalInfo ->
            vToolbar?.setTitle(externalInfo.notes?.title)
            vWebView.loadHtml(externalInfo.notes?.description)
            // With no checkBox config, the box is hidden. require is then null, not true, so
            // confirmSelection takes the last branch.
            if (externalInfo.notes?.checkBox != null) {
                vAcceptCheckBox.text = externalInfo.notes?.checkBox?.caption
            } else vAcceptCheckBox.gone()
            vDescriptionButton.text = externalInfo.notes?.button?.caption
        }

        vDescriptionButton.setOnSingleClickListener {
            confirmSelection()
        }
    }

    private fun confirmSelection() {
        // Only this branch records the acceptance through the view model before navigating.
        if (vAcceptCheckBox.isChecked) {
            viewModel.onAcceptChecked()
            appActivityNavigator.openPathOrLink(getExternalInformation()?.pathOrLink)
            // Popping removes this screen from the back stack, so pressing back does not return to
            // the consent page.
            findNavController().popBackStack()
        } else if (getExternalInformation()?.notes?.checkBox?.require == true) {
            // Acceptance is mandatory: show the error instead of continuing
            DialogUtil.showMessageDialog(
                context,
                getExternalInformation()?.notes?.checkBox?.requireError
            )
        } else {
            // Reached when the box is unchecked and acceptance is optional. For example,
            // require=false and unchecked navigates without calling onAcceptChecked.
            appActivityNavigator.openPathOrLink(getExternalInformation()?.pathOrLink)
            findNavController().popBackStack()
        }
    }
}
