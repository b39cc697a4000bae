/*
 * Screen fragment where the user registers an email address or, in update mode, replaces the
 * current one. The mode, the current email and an optional Note come from the fragment arguments.
 * initView switches titles and shows the old-email field only in update mode. submit passes the
 * new address to SettingEmailViewModel, and bindViewModel reacts to its two LiveData outputs by
 * opening the note screen or refilling the old-email field.
 */
package com.torronor.majica.ui.main.home.menu.member.email

import android.widget.TextView

import butterknife.BindView

import com.torronor.majica.DispScreenAuth
import com.torronor.majica.R
import androidx.core.view.isVisible
import com.torronor.majica.extension.onClick
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.InputView
import com.google.android.material.button.MaterialButton

import me.prilarel.domain.pojo.Note
import me.prilarel.common.livedata.observeNonNull

class SettingEmailFragment : BaseApiFragment<SettingEmailViewModel>() {

    override val layoutResId: Int
        get() = R.layout.fragment_setting_email

    @BindView(R.id.input_email_old)
    lateinit var vInputEmailOld: InputView

    @BindView(R.id.input_email)
    lateinit var vInputEmail: InputView

    @BindView(R.id.bt_send)
    lateinit var btSend: MaterialButton

    @BindView(R.id.tv_desc)
    lateinit var vDescTextView: TextView

    @BindView(R.id.tv_title_note)
    lateinit var vNoteTextView: TextView

    @BindView(R.id.tv_content_note)
    lateinit var vDescNoteTextView: TextView

    /**
     * Returns null when the fragment has no arguments. Returns TYPE_NONE's code when the arguments
     * lack the key, and that code falls into the registration branches below.
     */
    private fun readDispScreen(): Int? = arguments?.getInt(key_disp_screen, DispScreenAuth.TYPE_NONE.typeCode)

    private val emailArg: String?
        get() = arguments?.getString(key_email)

    private fun readNote(): Note? = arguments?.getParcelable(key_note)

    /**
     * These keys must match whatever code builds this fragment's arguments bundle, or each lookup
     * returns its default or null.
     */
    companion object {
        private const val key_disp_screen: String = "disp_screen"
        private const val key_note: String = "key_note"
        private const val key_email: String = "key_mail"
    }

    /**
     * The tracking name is derived from the mode: UPDATE_MAIL gives the update name, and any other
     * value, including null, gives the registration name.
     */
    override val screenName: String
        get() = if (readDispScreen() == DispScreenAuth.UPDATE_MAIL.typeCode) "ivric_email_input"
        else "ivric_email_reg_input"

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.apply {
            noteEmailLiveData.observeNonNull(viewLifecycleOwner) {
                // The pair's second value is the email that was submitted. It is passed on as
                // sysAuthCode together with the current mode.
                appActivityNavigator.openNoteScreen(note = it.first, sysAuthCode = it.second, authType = readDispScreen())
            }

            emailLiveData.observeNonNull(viewLifecycleOwner) {
                // Only refills the old-email field while it is visible, and initView shows it only
                // in update mode.
                if (vInputEmailOld.isVisible) vInputEmailOld.setTextInput(it)
            }
        }
    }

    override fun initView() {
        super.initView()

        vInputEmail.clearImeOptions()

        // Only UPDATE_MAIL changes the layout. Registration mode keeps the layout's default texts
        // and leaves the old-email field hidden.
        if (readDispScreen() == DispScreenAuth.UPDATE_MAIL.typeCode) {

            vToolbar?.setTitle(getString(R.string.title_setting_email_update))

            vDescTextView.text = getString(R.string.desc_setting_email_update)

            vInputEmail.setTitle(getString(R.string.title_input_email_new))

            vInputEmailOld.show()

            emailArg?.run {
                vInputEmailOld.setTextInput(this)
            }
        }

        // The note texts are left unchanged when no Note was passed.
        readNote()?.let {
            vNoteTextView.text = it.title
            vDescNoteTextView.text = it.description
        }

        btSend.onClick {
            submit()
        }
    }

    private fun submit() {
        // When getPlainText gives null, no request is sent, and only the error tracking tag for
        // the current mode is recorded.
        vInputEmail.getPlainText()?.let {
            viewModel.submitNewEmail(email = it, disp_screen = readDispScreen(), oldEmail = emailArg)
        } ?: run {
            val disp_screen = readDispScreen()
            val tagError = when (disp_screen) {
                DispScreenAuth.UPDATE_MAIL.typeCode -> "ivric_email_input_errorpu"
                else -> "ivric_email_reg_input_errorpu"
            }
            sendTrackingAA(tagError)
        }
    }
}
