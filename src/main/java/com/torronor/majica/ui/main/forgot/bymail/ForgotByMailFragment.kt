/*
 * Runs the email-and-birthday step of password recovery. The view model's LiveData drives the
 * screen: the note message fills the note title and body, the send event moves to the next
 * recovery screen, and a stored birthday is written back into the date picker. Submitting
 * validates the email first and calls the view model's user check only when a birthday has been
 * picked.
 */
package com.torronor.majica.ui.main.forgot.bymail

import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.dateText
import com.torronor.majica.extension.onSingleClick
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.extension.validText
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.InputView
import com.torronor.majica.ui.view.PickDateView
import com.torronor.majica.util.DateUtils
import com.torronor.majica.util.HtmlUtils
import com.google.android.material.button.MaterialButton
import me.prilarel.domain.pojo.NoteMessage
import me.prilarel.common.livedata.observeNonNull

class ForgotByMailFragment : BaseApiFragment<ForgotByMailViewModel>() {

    @BindView(R.id.input_email) lateinit var vEmail: InputView
    @BindView(R.id.view_birthday) lateinit var vBirthday: PickDateView
    @BindView(R.id.bt_send) lateinit var btSend: MaterialButton
    @BindView(R.id.tv_title_note) lateinit var vTitleNote: TextView
    @BindView(R.id.tv_content_note) lateinit var vNote: TextView

    override val layoutResId = R.layout.fragment_forgot_by_mail
    override val screenName = "passforgot_email_auth"

    override fun initView() {
        super.initView()
        vEmail.clearImeOptions()
        btSend.onSingleClick { submit() }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.noteMessage.observeNonNull(viewLifecycleOwner) { showNote(it) }
        viewModel.sendEvent.observeNonNull(viewLifecycleOwner) {
            // Fires only after a successful user check. The email is read from the field when the
            // event arrives, not kept from the submit.
            appActivityNavigator.passForgotBymail(
                    note = viewModel.note,
                    email = vEmail.textValue,
                    byPhone = false
            )
        }
        // Pairs with onPause: when the view is rebuilt, the date saved there is pushed back into
        // the picker.
        viewModel.birthday.observeNonNull(viewLifecycleOwner) { vBirthday.setDateValue(it) }
    }

    override fun onPause() {
        super.onPause()
        // Keep the picked date in the view model so it is restored with the view
        if (vBirthday.date.isNotEmpty()) viewModel.setBirthday(vBirthday.date)
    }

    private fun submit() {
        // A null result means the email failed validation, and only that case shows the error
        // flash.
        val email = vEmail.validText()
        if (email != null) {
            // With a valid email but no birthday picked, submit does nothing: no request and no
            // message.
            if (!vBirthday.dateText().isNullOrEmpty()) {
                // The shown date text is converted with DateUtils.formatDate before it goes to the
                // view model as the request's birthday.
                vBirthday.dateText()?.let { viewModel.checkUserExists(email, DateUtils.formatDate(it)) }
            }
        } else {
            showFlashMsg("passforgot_email_auth_errorpu")
        }
    }

    private fun showNote(noteMessage: NoteMessage) {
        // The body is set as formatted HTML, while the title is set as plain text.
        val html = HtmlUtils.BlockTextFormatter.format(requireContext(), noteMessage)
        vNote.setTextHtml(html)
        vTitleNote.text = noteMessage.title
    }


}
