/*
 * Shows an integration's description screen: the parcelable read from the arguments under
 * "key_integrate_information" supplies the toolbar title, an HTML body and the button label. The
 * button then opens the integrate flow with that same object. initView reads the field that
 * onViewModelReady fills, so the argument must be read before the views are set up.
 */
package com.torronor.majica.ui.main.home.menu.integrate.majca.description

import android.os.Bundle
import android.widget.Button
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.ui.base.fragment.BaseFragment
import com.torronor.majica.ui.view.web.DisplayTextWebView
import me.prilarel.domain.pojo.MajicaIntegrate

class IntegrateDescriptionFragment : BaseFragment<IntegrateDescriptionViewModel>() {

    @BindView(R.id.web_view) lateinit var vWebView: DisplayTextWebView

    @BindView(R.id.bt_next) lateinit var vNextButton: Button

    private var integrate: MajicaIntegrate? = null

    override val layoutResId: Int get() = R.layout.fragment_integrate_description

    override fun onViewModelReady(savedInstanceState: Bundle?) {

        integrate = arguments?.getParcelable("key_integrate_information")

    }

    override val screenName: String get() = "inte_info"

    override fun initView() {

        // Returns early when the argument or its description is missing, so the views keep their
        // layout contents and the button gets no click handler.
        val description = integrate?.description ?: return

        description.title?.let { vToolbar?.setTitle(it) }

        description.description?.let { vWebView.loadHtml(it) }

        description.button?.let { vNextButton.text = it }

        vNextButton.setDebouncedClick {

            integrate?.let { appActivityNavigator.openMajicaIntegrate(it) }

        }

    }

}
