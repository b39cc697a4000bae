/*
 * Lets a user start a password reset by entering a phone number and a birthday. bindViewModel
 * wires up three streams from the view model: the note to show, a navigation trigger, and a stored
 * birthday that refills the date picker. On submit, the view model verifies the phone number with
 * the birthday. When that check succeeds, the fragment opens the auth screen, passing the returned
 * note and the typed phone number. onPause copies the picked date into the view model, so it comes
 * back through birthdayData when the view is rebuilt.
 */
package com.torronor.majica.ui.main.forgot.byphone

import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.getDateText
import com.torronor.majica.extension.getPhoneNumberOrNull
import com.torronor.majica.extension.setDebouncedClickListener
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.InputView
import com.torronor.majica.ui.view.PickDateView
import com.torronor.majica.util.DateUtils
import com.torronor.majica.util.HtmlUtils
import com.google.android.material.button.MaterialButton
import me.prilarel.domain.pojo.NoteMessage
import me.prilarel.common.livedata.observeNonNull

class ForgotByPhoneFragment : BaseApiFragment<ForgotByPhoneViewModel>() {


    override val screenName: String = "passforgot_mobile_auth"
    override val layoutResId: Int = R.layout.fragment_forgot_by_phone
    @BindView(R.id.input_phone)
    lateinit var vPhoneNumber: InputView
    @BindView(R.id.tv_title_note)
    lateinit var vTitleNote: TextView
    @BindView(R.id.tv_content_note)
    lateinit var vNote: TextView
    @BindView(R.id.bt_send)
    lateinit var btSend: MaterialButton
    @BindView(R.id.view_birthday)
    lateinit var vBirthday: PickDateView


    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.noteMessageData.observeNonNull(viewLifecycleOwner) {
            showNote(it)
        }
        // This observer reads note3 and the phone field only when the event fires, so the view
        // model must assign note before it emits this event.
        viewModel.navigateData.observeNonNull(viewLifecycleOwner) {
            appActivityNavigator.navigateToAuth(
                note = viewModel.note3,
                phone = vPhoneNumber.textValue,
                isRegister = false
            )

        }

        viewModel.birthdayData.observeNonNull(viewLifecycleOwner) {
            vBirthday.setDateValue(it)
        }
    }

    private fun showNote(message: NoteMessage) {
        vNote.setTextHtml(HtmlUtils.BlockTextFormatter.format(requireContext(), message))
        vTitleNote.text = message.title
    }


    override fun initView() {
        super.initView()
        btSend.setDebouncedClickListener { submitForm() }
    }

    override fun onPause() {
        super.onPause()
        // An empty date is skipped, so leaving the picker blank never overwrites a birthday that
        // was saved earlier.
        if (vBirthday.date.isNotEmpty()) {
            viewModel.setBirthday(vBirthday.date)
        }
    }

    private fun submitForm() {
        // The Elvis branch runs only when the phone number can't be read, and then it just records
        // a tracking event. A valid phone number with no picked date does nothing at all.
        vPhoneNumber.getPhoneNumberOrNull()?.let { phone ->
            if (vBirthday.getDateText().isNullOrEmpty().not()) {

                vBirthday.getDateText()?.let {
                    viewModel.verifyPhone(
                        phone, DateUtils.DateFormatter.formatForApi(
                            it
                        )
                    )
                }
            }

        } ?: sendTrackingAA("passforgot_mobile_auth_errorpu")
    }
}
