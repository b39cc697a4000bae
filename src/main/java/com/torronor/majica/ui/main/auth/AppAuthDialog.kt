/*
 * Shows a full-screen, non-cancelable consent dialog for an app authentication request and
 * forwards the user's choice to AppAuthViewModel. Arguments from newInstance carry the request
 * fields and an AppAuthInfo that fills the texts, logo and button captions, while the callback is
 * held only as a field. Agree and cancel both send the same three request fields. A result from
 * the view model dismisses the dialog and hands the result string to the callback, while errors
 * appear in a message dialog and leave the consent dialog open.
 */
package com.torronor.majica.ui.main.auth

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.loadImageUrl
import com.torronor.majica.extension.parseHtml
import com.torronor.majica.extension.setOnSafeClick
import com.torronor.majica.extension.setVisible
import com.torronor.majica.ui.base.dialog.BaseDialogFragment
import com.torronor.majica.util.DialogUtil
import me.prilarel.domain.pojo.AppAuthInfo
import me.prilarel.common.livedata.observeNonNull

class AppAuthDialog : BaseDialogFragment() {

    @BindView(R.id.bt_negative) lateinit var btNegative: Button
    @BindView(R.id.bt_positive) lateinit var btPositive: Button
    @BindView(R.id.img_service_logo) lateinit var imgServiceLogo: ImageView
    @BindView(R.id.tv_note_description) lateinit var tvNoteDescription: TextView
    @BindView(R.id.tv_note_title) lateinit var tvNoteTitle: TextView
    @BindView(R.id.tv_popup_cooperation_title) lateinit var tvPopupCooperationTitle: TextView
    @BindView(R.id.tv_popup_description) lateinit var tvPopupDescription: TextView
    @BindView(R.id.tv_popup_title) lateinit var tvPopupTitle: TextView
    @BindView(R.id.tv_service_develop_name) lateinit var tvServiceDevelopName: TextView
    @BindView(R.id.tv_service_name) lateinit var tvServiceName: TextView
    @BindView(R.id.fl_loading) lateinit var vLoading: View

    override val layoutResId: Int = R.layout.fragment_app_auth
    override val screenName: String = ""

    /**
     * Request values read from arguments in onCreate; each may be null and is passed unchanged to
     * the view model.
     */
    private var screenId: String? = null
    private var rd: String? = null
    private var cancelUrl: String? = null
    private var service: String? = null
    private var appAuthInfo: AppAuthInfo? = null
    /**
     * Set only by newInstance and not stored in arguments; invoked with the view model's result
     * string after the dialog dismisses.
     */
    private var callback: ((String) -> Unit)? = null
    /**
     * Filled by bindInfo, where a null buttonCancelAction becomes an empty string, so only an
     * exact "close" skips the server call.
     */
    private var cancelAction: String? = null

    /**
     * Must be assigned before bindViewModel runs, since reading an unset lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in bindViewModel; the button handlers in initView use it, so it must exist before
     * any click.
     */
    lateinit var viewModel: AppAuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen style with no title bar; onStart also stretches the window to match the
        // parent in both dimensions.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen)
        arguments?.let {
            rd = it.getString(rdKey)
            cancelUrl = it.getString(cancelUrlKey)
            service = it.getString(serviceKey)
            appAuthInfo = it.getParcelable(appAuthInfoKey)
            screenId = it.getString(screenIdKey)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are filled from the arguments first; bindViewModel then creates the view model and
        // ties its observers to the view lifecycle.
        bindInfo(appAuthInfo)
        bindViewModel()
    }

    override fun initView() {
        super.initView()
        // Back press and outside touches can't close the dialog, so a button or a result is the
        // only way out.
        isCancelable = false
        btPositive.setOnSafeClick {
            // Sends the "auth" action; the dialog stays open until the view model posts a result.
            viewModel.agree(rd, service, cancelUrl)
        }
        btNegative.setOnSafeClick {
            // A cancel action of "close" only dismisses the dialog without calling the server
            if (cancelAction.equals(closeAction)) {
                dismiss()
                return@setOnSafeClick
            }
            viewModel.cancel(rd, service, cancelUrl)
        }
    }

    /**
     * A null info leaves every view with its layout defaults and cancelAction null.
     */
    private fun bindInfo(info: AppAuthInfo?) {
        info?.let {
            tvServiceName.text = it.serviceName.orEmpty()
            tvServiceDevelopName.text = it.serviceDeveloperName.orEmpty()
            imgServiceLogo.loadImageUrl(it.serviceIconPath)
            tvPopupTitle.text = it.popupTitle.orEmpty()
            // HTML-bearing fields are parsed into styled text; a null field becomes an empty
            // string.
            tvPopupCooperationTitle.text = it.popupCooperationTitle?.parseHtml() ?: ""
            tvPopupDescription.text = it.popupDescriptionText?.parseHtml() ?: ""
            tvNoteTitle.text = it.noteTitle?.parseHtml() ?: ""
            tvNoteDescription.text = it.noteDescription?.parseHtml() ?: ""
            btPositive.text = it.buttonAgreementCaption.orEmpty()
            btNegative.text = it.buttonCancelCaption.orEmpty()
            cancelAction = it.buttonCancelAction ?: ""
        }
    }

    fun bindViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(AppAuthViewModel::class.java)
        // Toggles the loading overlay; both view model actions run with loading enabled.
        viewModel.loadingLiveData.observeNonNull(viewLifecycleOwner) { vLoading.setVisible(it) }
        // Dismisses first, then passes the result string to the callback if one was given.
        viewModel.result.observeNonNull(viewLifecycleOwner) {
            dismiss()
            callback?.invoke(it)
        }
        viewModel.error.observeNonNull(viewLifecycleOwner) {
            // Shows the error text from the Resource with the default title; the consent dialog is
            // not dismissed, so both buttons remain usable.
            DialogUtil.showMessageWithDefaultTitle(context, it.peekContent())
        }
    }

    companion object {
        const val screenIdKey = "screenId"
        const val serviceKey = "service"
        const val rdKey = "rd"
        const val cancelUrlKey = "cancelurl"
        const val appAuthInfoKey = "KEY_APP_AUTH_INFO"

        const val closeAction = "close"

        /**
         * Puts the request fields and info in arguments; the callback is set directly on the new
         * instance.
         */
        fun newInstance(
            screenId: String?,
            rd: String?,
            service: String?,
            cancelUrl: String?,
            appAuthInfo: AppAuthInfo,
            callback: ((String) -> Unit)?
        ) = AppAuthDialog().apply {
            // Keys must match the ones read in onCreate, or the lookups there return null.
            arguments = bundleOf(
                screenIdKey to screenId,
                rdKey to rd,
                serviceKey to service,
                cancelUrlKey to cancelUrl,
                appAuthInfoKey to appAuthInfo
            )
            this.callback = callback
        }
    }
}
