/*
 * Shows the last screen of the integrate flow for both success and error, filling the toolbar
 * title and an HTML body from fragment arguments; a boolean argument only picks the screen name.
 */
package com.torronor.majica.ui.main.home.menu.integrate.majca.finish

import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.ui.base.fragment.BaseFragment
import com.torronor.majica.ui.view.web.DisplayTextWebView

class MajicaIntegrateFinishFragment : BaseFragment<MajicaIntegrateFinishViewModel>() {

    @BindView(R.id.tv_description) lateinit var vDescriptionText: DisplayTextWebView

    override val layoutResId: Int get() = R.layout.fragment_majica_integrate_finish

    /**
     * A missing arguments bundle or a missing flag counts as false, which gives "inte_complete".
     */
    override val screenName: String get() =
        if (arguments?.getBoolean("key_majica_integrate_finish_is_error") == true)
            "error_common"
        else
            "inte_complete"

    override fun initView() {

        super.initView()

        vToolbar?.setTitle(arguments?.getString("key_majica_integrate_finish_error_title", ""))

        vDescriptionText.loadHtml(arguments?.getString("key_majica_integrate_error_description", ""))

    }

}
