/*
 * Takes a new password from the setting view and submits it through the view model. Once the
 * change is reported, it shows a success message, tracks completion and pops the back stack to the
 * destination whose id arrived as key_from, keeping that destination.
 */
package com.torronor.majica.ui.main.home.resettingpassword

import android.widget.TextView
import androidx.navigation.fragment.findNavController
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.hideKeyboard
import com.torronor.majica.extension.setOnSafeClickListener
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.PasswordSettingView
import com.google.android.material.button.MaterialButton
import me.prilarel.common.LiveDataObserver

class ResettingPasswordFragment : BaseApiFragment<ResettingPasswordViewModel>() {

    override val layoutResId: Int = R.layout.fragment_resetting_password

    override val screenName: String = "passforgot_input"

    @BindView(R.id.v_password)
    lateinit var vNewPassword: PasswordSettingView

    @BindView(R.id.bt_submit)
    lateinit var btSubmit: MaterialButton

    @BindView(R.id.tv_expand_text)
    lateinit var vExpandText: TextView

    private var keyFrom: Int? = null

    override fun initView() {
        super.initView()

        keyFrom = arguments?.getInt("key_from")

        btSubmit.setOnSafeClickListener {
            submitPassword()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()

        viewModel.passwordChanged.LiveDataObserver(viewLifecycleOwner) {
            // Nothing happens on success when the fragment had no arguments, since keyFrom is then
            // null and no message, tracking or navigation runs.
            keyFrom?.let {
                showFlashMsg(getString(R.string.desc_resetting_password_change_password_successful))
                sendTrackingAA("passforgot_comp")

                // Return to the destination the flow was started from
                findNavController().popBackStack(keyFrom!!, false)
            }
        }
    }

    private fun submitPassword() {
        hideKeyboard()

        vNewPassword.clearFocus()

        // When the view yields no password, no request is sent and only the input error tracking
        // event fires; either way the keyboard is hidden and focus cleared first.
        vNewPassword.passwordOrNull()?.let { viewModel.changePassword(it) }
            ?: run { sendTrackingAA("passforgot_input_errorpu") }
    }

}
