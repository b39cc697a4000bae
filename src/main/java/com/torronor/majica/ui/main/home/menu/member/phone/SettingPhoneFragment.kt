/*
 * Collects a new phone number for either an update or a registration flow, chosen by the integer
 * "disp_screen" argument, which also picks the toolbar title, the description text and the
 * tracking names. The arguments bundle also carries an optional note and the current phone number.
 * initView fills the views from these arguments, and the send button hands the typed number, the
 * mode and the current phone to the view model. Results come back through LiveData: a note and
 * phone pair opens the phone confirmation screen, and the title value is written into the
 * current-phone field when that field is visible.
 */
package com.torronor.majica.ui.main.home.menu.member.phone

import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.DispScreenAuth
import com.torronor.majica.R
import androidx.core.view.isVisible
import com.torronor.majica.extension.setOnDebouncedClickListener
import com.torronor.majica.extension.showView
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.InputView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import me.prilarel.domain.pojo.Note
import me.prilarel.common.livedata.observeNonNull

class SettingPhoneFragment : BaseApiFragment<SettingPhoneViewModel>() {

    @BindView(R.id.input_phone)
    lateinit var vInputPhoneView: InputView

    @BindView(R.id.tv_current_phone)
    lateinit var vCurrentPhoneView: InputView

    @BindView(R.id.tv_title_note)
    lateinit var vNoteTextView: TextView

    @BindView(R.id.tv_content_note)
    lateinit var vDescNoteTextView: TextView

    @BindView(R.id.tv_desc)
    lateinit var vDescriptionTv: MaterialTextView

    @BindView(R.id.bt_send)
    lateinit var btSend: MaterialButton

    override val layoutResId: Int
        get() = R.layout.fragment_setting_phone

    /**
     * Only UPDATE_PHONE gives the update name; any other code, the TYPE_NONE default, or null when
     * there are no arguments gives the registration name.
     */
    override val screenName: String get() {
        return when (getDispScreen()) {
            DispScreenAuth.UPDATE_PHONE.typeCode -> "ivric_mobile_input"
            else -> "ivric_mobile_reg_input"
        }
    }

    private fun getNote(): Note? {
        return arguments?.getParcelable("key_note")
    }

    private fun getPhone(): String? {
        return arguments?.getString("key_phone")
    }

    /**
     * Returns null when there is no arguments bundle at all; a bundle without the key gives
     * TYPE_NONE.typeCode instead.
     */
    private fun getDispScreen(): Int? {
        return arguments?.getInt("disp_screen", DispScreenAuth.TYPE_NONE.typeCode)
    }

    override fun initView() {
        super.initView()
        when (getDispScreen()) {
            DispScreenAuth.UPDATE_PHONE.typeCode -> {
                vToolbar?.setTitle(getString(R.string.title_upd_auth_phone_confirm_password))
                vDescriptionTv.text = resources.getString(R.string.desc_upd_phone_number_description_type_phone)
                // The current-phone field is shown only in update mode, and the titleData observer
                // checks this visibility before writing to it.
                showView(vCurrentPhoneView)

                getPhone()?.let {
                    vCurrentPhoneView.setTextInput(it)
                }
                vInputPhoneView.setTitle(getString(R.string.title_upd_auth_change_phone))
            }
            else -> {
                vToolbar?.setTitle(getString(R.string.title_reg_auth_phone_confirm_password))
                vDescriptionTv.text = resources.getString(R.string.desc_reg_phone_number_description_type_phone)
            }
        }
        // Without a note argument, the note views keep whatever text the layout gives them.
        getNote()?.let {
            vNoteTextView.text = it.title
            vDescNoteTextView.text = it.description
        }

        btSend.setOnDebouncedClickListener {
            submitPhone()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // pair.first is the note from the existence check and pair.second is the submitted phone
        // number; both are forwarded along with the mode.
        viewModel.noteData.observeNonNull(viewLifecycleOwner){ pair ->
            appActivityNavigator.navigateToPhoneConfirm(pair.first, pair.second, getDispScreen())
        }
        // The view model echoes back the current phone that was passed on submit, so this
        // refreshes the field only in update mode.
        viewModel.titleData.observeNonNull(viewLifecycleOwner){ title ->
            if (vCurrentPhoneView.isVisible){
                vCurrentPhoneView.setTextInput(title)
            }
        }
    }

    private fun submitPhone() {
        // If getPlainText returns null, no request is sent and only a tracking event is recorded,
        // with an error name that depends on the mode.
        vInputPhoneView.getPlainText()?.let { phone ->
            viewModel.submitNewPhoneNumber(phone, getDispScreen(), getPhone())
        } ?: run {
            val screenName = if (getDispScreen() == DispScreenAuth.UPDATE_PHONE.typeCode) {
                "ivric_mobile_input_errorpu"
            } else {
                "ivric_mobile_reg_input_errorpu"
            }
            sendTrackingAA(
                event = screenName
            )
        }
    }
}
