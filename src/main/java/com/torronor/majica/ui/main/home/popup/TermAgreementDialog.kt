/*
 * Shows a terms-agreement popup built from a PopupNote, for either an ordinary step or the last
 * (app agreement) step, and reports the user's consent through TermAgreementViewModel. initView
 * fills in the texts from the chosen agreement and wires up the accept button, which stays
 * unclickable until the checkbox is ticked. Accepting either closes the dialog at once or submits
 * both agreement codes. The view model's result, loading and error LiveData then drive the
 * dismissal, the spinner and the error dialogs. Dismiss listeners added through BasePopup run from
 * onDismiss, or directly from waitingDismiss when no dialog exists.
 */
package com.torronor.majica.ui.main.home.popup

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.findBaseActivity
import com.torronor.majica.extension.findMainActivity
import com.torronor.majica.extension.setButtonEnabled
import com.torronor.majica.extension.setOnSafeClickListener
import com.torronor.majica.extension.setTextUnderLine
import com.torronor.majica.extension.setVisibleIf
import com.torronor.majica.ui.base.dialog.BaseDialog
import com.torronor.majica.ui.base.dialog.BaseDialogFragment
import com.torronor.majica.ui.base.dialog.BasePopup
import com.torronor.majica.ui.view.text.LinkTextView
import com.torronor.majica.ui.view.web.DisplayTextWebView
import com.torronor.majica.util.DialogUtil
import com.torronor.majica.util.LoggerHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import me.prilarel.common.api.ApiException
import me.prilarel.domain.pojo.PopupNote
import me.prilarel.common.livedata.observeNonNull

class TermAgreementDialog : BaseDialogFragment(), BasePopup {
    companion object {
        private const val KEY_POPUP_NOTE = "key_popup_note"
        private const val KEY_IS_LAST_STEP = "key_is_last_step"

        /**
         * Stores the note and the step flag in the arguments bundle, so the getters below read
         * them again after the fragment is recreated.
         */
        fun newInstance(popupNote: PopupNote, isLastStep: Boolean): TermAgreementDialog {
            val tnD = TermAgreementDialog()
            tnD.arguments = bundleOf(Pair(KEY_POPUP_NOTE, popupNote), Pair(KEY_IS_LAST_STEP, isLastStep))
            return tnD
        }
    }

    @BindView(R.id.fl_loading)
    lateinit var vLoading: View

    @BindView(R.id.tv_link)
    lateinit var vTextLink: LinkTextView

    @BindView(R.id.tv_title)
    lateinit var vTitle: TextView

    @BindView(R.id.tv_alert_message)
    lateinit var vWebDesc: DisplayTextWebView

    @BindView(R.id.bt_accept)
    lateinit var vButtonAccept: MaterialButton

    @BindView(R.id.cb_accept)
    lateinit var vCheckBox: MaterialCheckBox

    /**
     * Must be assigned before onViewCreated, because bindViewModel reads it there; otherwise the
     * lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: TermAgreementViewModel

    override val layoutResId: Int = R.layout.dialog_terms_agreement
    override var priority = 3
    override var isOneTimePopup = false
    /**
     * The class name, so every instance of this dialog reports the same value.
     */
    override val fieldValidateDuplicate: Any = TermAgreementDialog::class.java.name
    override var screenName = "atcterms_popup"
    override var fragmentName: String = ""
    override val onDismissList: MutableList<(BasePopup) -> Unit> = mutableListOf()
    override val onShowList: MutableList<(BasePopup) -> Unit> = mutableListOf()
    override var popupId = 0

    private var appAgreementRequired = false

    /**
     * Each of these getters reads the arguments on every access and yields null when no arguments
     * were set.
     */
    private val popupNote
        get() = arguments?.getParcelable<PopupNote>(KEY_POPUP_NOTE)

    private val isLastStep
        get() = arguments?.getBoolean(KEY_IS_LAST_STEP)

    /**
     * A true flag selects the app agreement; false or a missing flag selects the main agreement.
     */
    private val agreementCode
        get() = if (isLastStep == true) popupNote?.majicaAppAgreementCode else popupNote?.majicaAgreementCode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.VisitorDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Each registered listener is called with this dialog, in the order it was added.
        for (function in onDismissList) {
            function(this)
        }
    }

    private fun setupAcceptButton() {
        vButtonAccept.setOnSafeClickListener {
            // When false, the tap only closes this step and sends nothing. For example, isLastStep
            // false with an app agreement present gives false, so the next step collects consent.
            if (appAgreementRequired) {
                // Both codes are sent together on whichever step submits, and either may be null
                // when that agreement is absent.
                viewModel.requestUpdateAgreement(
                    popupNote?.majicaAgreementCode?.agreement?.code,
                    popupNote?.majicaAppAgreementCode?.agreement?.code
                )
            } else {
                dismiss()
            }
        }
        // Starts unclickable; only the checkbox listener below turns it on or off.
        vButtonAccept.isClickable = false
        vCheckBox.setOnCheckedChangeListener { _, isChecked -> setAcceptEnabled(isChecked) }
    }

    private fun setAcceptEnabled(enable: Boolean) {
        vButtonAccept.setButtonEnabled(enable)
        vButtonAccept.isClickable = enable
    }

    override fun initView() {
        isCancelable = false
        // Submit on the last step, or when no app agreement follows this one
        appAgreementRequired = isLastStep != false || popupNote?.majicaAppAgreementCode == null
        // If the chosen agreement is null, the description, checkbox caption and link keep their
        // layout defaults and the link gets no click handler.
        agreementCode?.let {
            it.contents?.let { html -> vWebDesc.loadHtml(html) }
            it.agreement?.checkboxCaption?.let { checkBoxCaption -> vCheckBox.text = checkBoxCaption }
            // Falls back to the app's own confirm string when the agreement has no confirm text.
            val confirmText = it.agreement?.confirmText ?: getString(R.string.title_terms_confirm)
            vTextLink.setTextUnderLine(confirmText)
            vTextLink.setOnSafeClickListener { _ ->
                showPolicyDialog(it.pathOrLink)
            }
            // Returning true consumes long presses, so the web view gets no default long-click
            // handling.
            vWebDesc.setOnLongClickListener(ConsumeLongClick)
        }

        popupNote?.let {
            it.title?.let { title -> vTitle.text = title }
            it.button?.captionOk?.let { okCaption -> vButtonAccept.text = okCaption }
        }
        setupAcceptButton()
    }

    private fun showPolicyDialog(link: String?) {
        link?.let {
            // Shown on the parent fragment manager; a null link shows nothing.
            PolicyDialog.newInstance(it).showSafely(parentFragmentManager)
        }
    }

    private fun bindViewModel() {
        // Scoped to this fragment, so the view model lives only as long as this dialog.
        viewModel = ViewModelProvider(this, viewModelFactory)[TermAgreementViewModel::class.java]
        viewModel.loadingLiveData.observeNonNull(viewLifecycleOwner) {
            vLoading.setVisibleIf(it)
        }
        viewModel.errorLiveData.observeNonNull(viewLifecycleOwner) {
            handleError(it.errorRespond, it.aaScreenName)
        }
        viewModel.result.observeNonNull(viewLifecycleOwner) {
            // Sets the flag on the main activity before closing, on each successful submit.
            context?.findMainActivity()?.isRecommendPopupShown = true
            dismissSafely()
        }
    }

    private fun handleError(e: ApiException, tag: String) {
        LoggerHelper.log(tag)
        // Popup-type errors show a dialog and then close this one through waitingDismiss. Other
        // errors show an error popup and leave this dialog open so the user can retry.
        if (e.isPopup) {
            if (e.isUnauthorizedError()) {
                activity?.findBaseActivity()?.let { baseActivity ->
                    val dialog: BaseDialog = CommonPopupDialog(
                        baseActivity,
                        getString(R.string.title_invalid_token_dialog),
                        getString(R.string.title_invalid_token_dialog_message)
                    ).apply { setCancelable(false); priority = 0 }
                    // The invalid-token popup is non-cancelable and given priority 0 before it is
                    // handed to the base activity.
                    baseActivity.showPopup(dialog)
                }
            } else if (e.code == 20006001) {
                // Error dialog whose action opens the FAQ list
                DialogUtil.showApiErrorDialog(activity, e, 0) {
                    activity?.findBaseActivity()?.activityNavigator?.openWebView(
                        "https://appweb.example/p/webview/faq/faqlist.html",
                        R.string.faq_list_title
                    )
                }
            } else {
                // Here the context is passed instead of the activity, and no action is attached.
                DialogUtil.showApiErrorDialog(context, e, 0)
            }
            waitingDismiss()
        } else {
            activity?.findBaseActivity()?.activityNavigator?.showErrorPopup(e.errorTitle, e.errorMessage, e.errorNotice)
        }
    }

    override fun addOnDismissListener(onDismiss: (BasePopup) -> Unit) {
        onDismissList.add(onDismiss)
    }

    override fun addOnShowListener(onShow: (BasePopup) -> Unit) {
        onShowList.add(onShow)
    }

    override fun forceDismiss() {
        dismissSafely()
    }

    override fun showPopup() {}

    override fun waitingDismiss() {
        // Lowers priority from 3 to 1 before dismissing. A shown dialog notifies the dismiss
        // listeners from onDismiss; otherwise they are notified here.
        priority = 1
        // Read before dismissSafely so that the check reflects whether a dialog existed before
        // dismissal.
        val hasDialog = dialog != null
        dismissSafely()
        if (!hasDialog) {
            for (function in onDismissList) {
                function(this)
            }
        }
    }

    /**
     * A shared stateless listener, so one object serves every dialog instance.
     */
    private object ConsumeLongClick : View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            return true
        }
    }
}
