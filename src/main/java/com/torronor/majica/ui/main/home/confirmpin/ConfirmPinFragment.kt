/*
 * Collects a PIN, checks it locally, and asks the view model to verify it on the server. A
 * debounced click on the confirm button leads to submitPin. If validatePin passes, the keyboard is
 * hidden and confirmPinNumber is called. The answer comes back through confirmPinData, observed in
 * bindViewModel. A success stores 1 and opens the next screen with finishCurrent false. A failure
 * stores 0 and shows an error dialog.
 */
package com.torronor.majica.ui.main.home.confirmpin

import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.openNextScreen
import com.torronor.majica.extension.hideKeyboard
import com.torronor.majica.extension.isValidPin
import com.torronor.majica.extension.setOnDebouncedClick
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.util.DialogUtil
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import me.prilarel.common.livedata.observeNonNull

class ConfirmPinFragment : BaseApiFragment<ConfirmPinViewModel>() {

    override val layoutResId: Int get() {
        return R.layout.fragment_confirm_pin
    }

    @BindView(R.id.bt_confirm) lateinit var btConfirm: MaterialButton
    @BindView(R.id.ed_input) lateinit var vEditTextPinNumber: TextInputEditText

    override fun initView() {
        super.initView()
        btConfirm.setOnDebouncedClick {
            submitPin()
        }
    }

    private fun submitPin() {
        val pin = vEditTextPinNumber.text.toString()
        // validatePin shows its own error dialog, so here a failed check just stops without
        // sending a request.
        if (!validatePin(pin)) {
            return
        }

        hideKeyboard()
        viewModel.confirmPinNumber(pin)
    }

    private fun validatePin(pin: String): Boolean {
        // An empty PIN fails the first check, so isValidPin is never called for it.
        return if (pin.isNotEmpty() && pin.isValidPin()) {
            true
        } else {
            DialogUtil.instance.showMessageWithDefaultTitle(context, getString(R.string.error_confirm_pin_valid))
            false
        }
    }

    override val screenName: String get() = ""

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.confirmPinData.observeNonNull(viewLifecycleOwner){
            // A null content skips both branches, so nothing is stored or shown.
            it.peekContent()?.let {
                // Comparing with true means a null authentication counts as a failure.
                if(it.authentication == true){
                    viewModel.storeAuthPin(1)
                    getHostActivity().openNextScreen(finishCurrent = false)
                } else {
                    viewModel.storeAuthPin(0)
                    DialogUtil.instance.showMessageWithDefaultTitle(context, getString(R.string.error_confirm_pin_fail))
                }
            }
        }
    }
}
