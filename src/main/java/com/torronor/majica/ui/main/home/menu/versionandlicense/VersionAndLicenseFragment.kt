/*
 * Shows the license text as HTML from a string resource and the version code string published by
 * the view model. Both are set in bindViewModel after the base class has done its own binding.
 */
package com.torronor.majica.ui.main.home.menu.versionandlicense

import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.ui.base.fragment.BaseFragment
import me.prilarel.common.livedata.observeNonNull

class VersionAndLicenseFragment : BaseFragment<VersionAndLicenseViewModel>() {

    @BindView(R.id.tv_license)
    lateinit var vLicense: TextView

    @BindView(R.id.tv_version_code)
    lateinit var vVersionCode: TextView

    override val layoutResId: Int = R.layout.fragment_version_and_license
    override val screenName: String = "conf_terms_version"

    override fun bindViewModel() {
        super.bindViewModel()

        vLicense.setTextHtml(getString(R.string.license))

        // Observing with viewLifecycleOwner instead of the fragment detaches the observer when the
        // view is destroyed, so it never writes to a stale TextView.
        viewModel.versionCode.observeNonNull(viewLifecycleOwner) {
            vVersionCode.text = it
        }
    }

}
