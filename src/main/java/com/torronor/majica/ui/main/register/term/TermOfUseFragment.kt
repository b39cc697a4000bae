/*
 * Shows two web-loaded terms documents, each with its own checkbox, and lets the user agree for a
 * register, visitor or login flow. initView puts the flow code from the arguments into the view
 * model. It then restores each web view from state kept in the view model during onDestroyView, or
 * loads the URLs from the term data. The flow type LiveData sets the analytics screen, toolbar
 * back button and texts. Agreeing either completes login at once or posts the agreement, and
 * navigateTo routes the card that comes back.
 */
package com.torronor.majica.ui.main.register.term

import android.os.Bundle
import android.widget.CheckBox
import androidx.fragment.app.setFragmentResultListener
import butterknife.BindView
import com.torronor.majica.KeyTermOfUse
import com.torronor.majica.R
import com.torronor.majica.extension.prepareScreen
import com.torronor.majica.extension.setOnSingleClickListener
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterFragment
import com.torronor.majica.ui.view.web.LoadingWebView
import com.torronor.majica.util.AnalyticsTracker
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import me.prilarel.domain.pojo.DigitalCard
import me.prilarel.common.livedata.observeNonNull

class TermOfUseFragment : BaseStepRegisterFragment<TermOfUseViewModel>() {
    override val screenName = ""

    // Lets the load callback reach the navigator only once until the terms are reloaded.
    private var termLoaded = false

    @BindView(R.id.tv_description)
    lateinit var vDescription: MaterialTextView

    @BindView(R.id.wv_term)
    lateinit var vTerm: LoadingWebView

    @BindView(R.id.cb_term)
    lateinit var vCbTerm: CheckBox

    @BindView(R.id.wv_addition_term)
    lateinit var vAdditionTerm: LoadingWebView

    @BindView(R.id.cb_addition_term)
    lateinit var vCbAdditionTerm: CheckBox

    @BindView(R.id.bt_agree)
    lateinit var vAgree: MaterialButton

    override val layoutResId: Int
        get() = R.layout.fragment_term_of_use

    override fun bindViewModel() {
        super.bindViewModel()
        run {
            viewModel.cardResult.observeNonNull(viewLifecycleOwner) {
                navigateTo(it)
            }
            viewModel.flowType.observeNonNull(viewLifecycleOwner) {
                trackScreen(it)
                updateToolbarBack(it)
                updateDescriptionText(it)
                updateAgreeText(it)
            }
        }
    }

    override fun initView() {
        super.initView()
        run {
            prepareScreen()
            // Another screen can send this result to reload both documents: termLoaded is cleared
            // and both URLs load again from the current term data, keeping history; nothing loads
            // when termData is null.
            setFragmentResultListener("request_result_term_of_use_reload") { key, bundle ->
                termLoaded = false
                viewModel.termData?.let {
                    vTerm.loadUrl(it.description, clearHistory = false) {
                        appActivityNavigator.openWebError(it.description)
                    }

                    vAdditionTerm.loadUrl(it.description2, clearHistory = false) { appActivityNavigator.openWebError(it.description2) }
                }
            }
            // With no arguments null is passed; with arguments that lack the key, the register
            // flow code is used.
            viewModel.setFlowType(arguments?.getInt("key_to_term_of_use", KeyTermOfUse.FLOW_REGISTER.typeCode))
            // A web view is restored from saved state when the view model has some; the elvis
            // falls through to loadUrl when there is no state, when vWebView is null, or when
            // restoreState returns null.
            viewModel.termData?.let { data ->
                viewModel.mainWebState?.let { vTerm.vWebView?.restoreState(it) }
                    ?: vTerm.loadUrl(data.description, clearHistory = false) {
                        // Both error callbacks share termLoaded, so only the first failing
                        // document opens the web error screen.
                        if (!termLoaded) {
                            termLoaded = true
                            appActivityNavigator.openWebError(data.description)
                        }
                    }
                vCbTerm.text = data.caption

                viewModel.additionWebState?.let { vAdditionTerm.vWebView?.restoreState(it) }
                    ?: vAdditionTerm.loadUrl(data.description2, clearHistory = false) {
                        if (!termLoaded) {
                            termLoaded = true
                            appActivityNavigator.openWebError(data.description2)
                        }
                    }

                vCbAdditionTerm.text = data.caption2
            }

            vAgree.setOnSingleClickListener {
                confirmAgreement()
            }
        }
    }

    /**
     * Each web view's history goes into a fresh Bundle held by the view model, so a recreated view
     * can restore it in initView instead of reloading.
     */
    override fun onDestroyView() {
        run {
            viewModel.additionWebState = Bundle().apply {
                vAdditionTerm.vWebView?.saveState(this)
            }
            viewModel.mainWebState = Bundle().apply {
                vTerm.vWebView?.saveState(this)
            }
        }
        super.onDestroyView()
    }

    /**
     * Analytics screen name for the error dialog: the login flow gets its own key, every other
     * flow uses the register key.
     */
    private val errorKey: String
        get() = when (viewModel.flowType.value) {
            KeyTermOfUse.FLOW_LOGIN.typeCode -> "login_conf_terms_errorpu"
            else -> "reg_conf_terms_errorpu"
        }


    /**
     * Only the additional box checked gives error, only the main box gives error2, and neither
     * gives bothError. With both checked, the first two branches fail, cb || acb holds, and return
     * skips the dialog. Example: cb=true, acb=false yields error2 for showErrorDialog.
     */
    private fun confirmAgreement() {
        vCbTerm.isChecked.let { cb ->
            vCbAdditionTerm.isChecked.let { acb ->
                if (cb.not() && acb) viewModel.termData?.error else if (cb && acb.not()) viewModel.termData?.error2 else if (cb || acb) {
                    when (viewModel.flowType.value) {
                        KeyTermOfUse.FLOW_LOGIN.typeCode -> appActivityNavigator.completeLogin()
                        else -> viewModel.putAgreeTerm()
                    }
                    return
                } else viewModel.termData?.bothError
            }
        }.let { showErrorDialog(message = it, aaScreenName = errorKey) }
    }

    /**
     * Takes the card returned by the agreement post and puts its number and PIN into a copy of
     * registerParams. Visitor and register flows then go to registration with the matching
     * isVisitor flag, login completes, and any other code does nothing.
     */
    private fun navigateTo(card: DigitalCard) = viewModel.registerParams.copy(
        card.cardNo, card.pinNo
    ).let { copy ->
        when (viewModel.flowType.value) {
            KeyTermOfUse.FLOW_VISITOR.typeCode -> appActivityNavigator.navigateToRegister(copy, isVisitor = true)
            KeyTermOfUse.FLOW_REGISTER.typeCode -> appActivityNavigator.navigateToRegister(copy, isVisitor = false)
            KeyTermOfUse.FLOW_LOGIN.typeCode -> appActivityNavigator.completeLogin()
            else -> {

            }
        }
    }

    private fun trackScreen(it: Int) =
        AnalyticsTracker.trackScreen(if (it == KeyTermOfUse.FLOW_LOGIN.typeCode) "login_conf_terms" else "reg_conf_terms")

    private fun updateAgreeText(it: Int) {
        vAgree.text = getString(
            if (it == KeyTermOfUse.FLOW_LOGIN.typeCode) R.string.desc_term_bt_agree_login else R.string.desc_term_bt_agree_register
        )
    }

    private fun updateDescriptionText(it: Int) {
        vDescription.text = getString(
            if (it == KeyTermOfUse.FLOW_LOGIN.typeCode) R.string.desc_explain_term_login else R.string.desc_explain_term_register
        )
    }

    /**
     * The back arrow is hidden only in the visitor flow.
     */
    private fun updateToolbarBack(it: Int) {
        vToolbar?.setBack(it != KeyTermOfUse.FLOW_VISITOR.typeCode)
    }
}
