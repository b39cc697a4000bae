/*
 * Confirmation screen for the NordeVex integration step. The view model supplies a title and
 * description, which are shown as HTML. The button asks the view model to integrate, and the view
 * model's result opens the result screen.
 */
package com.torronor.majica.ui.main.home.menu.integrate.ucs.confirm

import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.google.android.material.button.MaterialButton
import me.prilarel.common.livedata.observeNonNull

class NordeVexConfirmFragment : BaseApiFragment<NordeVexConfirmViewModel>() {

    @BindView(R.id.tv_description_title) lateinit var vDescriptionTitleText: TextView

    @BindView(R.id.tv_description) lateinit var vDescriptionText: TextView

    @BindView(R.id.bt_integrate) lateinit var btIntegrate: MaterialButton

    override val layoutResId: Int get() = R.layout.fragment_ucs_integrate_confirm

    override val screenName: String get() = "ucsshift_conf"

    override fun bindViewModel() {

        super.bindViewModel()

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again for each new view.
        viewModel.title.observeNonNull(viewLifecycleOwner) {

            vDescriptionTitleText.setTextHtml(it)

        }

        viewModel.description.observeNonNull(viewLifecycleOwner) {

            vDescriptionText.setTextHtml(it)

        }

        // The Triple carries the title, the description and the auth token in that order. It is
        // passed on by position, so this order must match the view model's order.
        viewModel.result.observeNonNull(viewLifecycleOwner) {

            appActivityNavigator.openNordeVexResult(it.first, it.second, it.third)

        }

    }

    override fun initView() {

        super.initView()

        btIntegrate.setDebouncedClick {

            viewModel.integrate()

        }

    }

}
