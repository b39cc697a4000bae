/*
 * Asks for a birthday, sends it through the view model for personal authentication and, on
 * success, lets the activity navigator continue using the origin key read from the arguments in
 * initView.
 */
package com.torronor.majica.ui.main.home.reconfirmbirthday

import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.getDateText
import com.torronor.majica.extension.setOnSafeClickListener
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.PickDateView
import com.torronor.majica.util.DateUtils
import com.google.android.material.button.MaterialButton
import me.prilarel.common.LiveDataObserver

class ReconfirmBirthdayFragment : BaseApiFragment<ReconfirmBirthdayViewModel>() {

    override val layoutResId: Int = R.layout.fragment_reconfirm_birthday

    override val screenName: String = "passforgot_auth_birth"

    @BindView(R.id.bt_next)
    lateinit var btNext: MaterialButton

    @BindView(R.id.view_input_birthday)
    lateinit var vBirthday: PickDateView

    private var keyFrom: Int? = null

    private fun onNextClicked() {
        // When no date has been picked, no request is made and only the error tracking event is
        // sent; a picked date is converted to the API format before it is sent.
        vBirthday.getDateText()?.let { viewModel.requestPersonalAuth(DateUtils.toApiFormat(it)) }
            ?: run { sendTrackingAA("passforgot_auth_birth_errorpu") }
    }

    override fun initView() {
        super.initView()

        // Bundle.getInt yields 0 when the key is absent, so keyFrom is null only when the fragment
        // has no arguments at all.
        keyFrom = arguments?.getInt("key_from")

        btNext.setOnSafeClickListener {
            onNextClicked()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // Emits once the birthday has been confirmed and an auth token was received
        viewModel.birthday.LiveDataObserver(viewLifecycleOwner) {
            appActivityNavigator.onBirthdayReconfirmed(keyFrom)
        }
    }

}
