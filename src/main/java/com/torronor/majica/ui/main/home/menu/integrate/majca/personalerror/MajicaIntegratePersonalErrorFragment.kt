/*
 * Displays a card authentication error whose title and description arrive as fragment arguments.
 * onViewModelReady copies them into fields, and initView then puts the title on the toolbar and
 * renders the description as HTML text.
 */
package com.torronor.majica.ui.main.home.menu.integrate.majca.personalerror

import android.os.Bundle
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.ui.base.fragment.BaseFragment
import com.google.android.material.textview.MaterialTextView

class MajicaIntegratePersonalErrorFragment : BaseFragment<MajicaIntegratePersonalErrorViewModel>() {

    @BindView(R.id.tv_description) lateinit var vDescriptionText: MaterialTextView

    private var errorTitle: String = ""

    private var errorDescription: String = ""

    override val layoutResId: Int get() = R.layout.fragment_majica_integrate_personal_error

    override fun onViewModelReady(savedInstanceState: Bundle?) {

        // When the arguments or keys are missing, the fields keep their empty defaults, so the
        // screen shows a blank title and body instead of failing.
        arguments?.getString("key_majica_integrate_card_auth_error_title", "")?.let { errorTitle = it }

        arguments?.getString("key_majica_integrate_card_auth_error_desc", "")?.let { errorDescription = it }

    }

    override val screenName: String get() = "error_common"

    override fun initView() {

        vToolbar?.setTitle(errorTitle)

        vDescriptionText.setTextHtml(errorDescription)

    }

}
