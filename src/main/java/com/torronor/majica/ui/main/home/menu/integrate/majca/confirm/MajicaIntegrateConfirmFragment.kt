/*
 * Shows a confirmation screen built from fragment arguments and submits the stored card and pin
 * after a second confirmation in a dialog. onViewModelReady copies the confirm data, card and pin
 * from the arguments into fields. initView fills the toolbar, web view and button labels from that
 * data. The confirm button opens the dialog, whose action calls the view model, and the observed
 * result opens the finish screen.
 */
package com.torronor.majica.ui.main.home.menu.integrate.majca.confirm

import android.os.Bundle
import android.widget.Button
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.setOnDebounceClickListener
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.web.DisplayTextWebView
import me.prilarel.domain.pojo.MajicaCalveRenConfirm
import me.prilarel.common.livedata.observeNonNull

class MajicaIntegrateConfirmFragment : BaseApiFragment<MajicaIntegrateConfirmViewModel>() {

    override val layoutResId: Int get() {
        return R.layout.fragment_majica_integrate_confirm
    }

    override val screenName: String get() {
        return "inte_confirm"
    }

    // region VIEW
    @BindView(R.id.bt_cancel)
    lateinit var vCancelButton: Button

    @BindView(R.id.bt_confirm)
    lateinit var vConfirmButton: Button

    @BindView(R.id.web_view)
    lateinit var vWeb: DisplayTextWebView
    // endregion

    // region VARIABLE
    private var cardConfirm: MajicaCalveRenConfirm? = null
    private var card = ""
    private var pin = ""
    // endregion

    override fun initView() {
        super.initView()

        // If cardConfirm or its description is null, the toolbar, web view and labels keep their
        // layout defaults; a null title or label leaves only that item unchanged.
        cardConfirm?.description?.let {
            it.title?.let { title -> vToolbar?.setTitle(title) }
            vWeb.loadHtml(it.description)
            it.confirmButton?.let { text -> vConfirmButton.text = text }
            it.cancelButton?.let { text -> vCancelButton.text = text }
        }

        vConfirmButton.setOnDebounceClickListener {
            showConfirmDialog()
        }
        vCancelButton.setOnDebounceClickListener {
            cancel()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // Every result posted by the view model opens the finish screen with that response's title
        // and description.
        viewModel.result.observeNonNull(viewLifecycleOwner) { data ->
            appActivityNavigator.openIntegrateFinish(false, data.title, data.description)
        }
    }

    override fun onViewModelReady(savedInstanceState: Bundle?) {
        // Missing card or pin keys leave an empty string, which makes submitIntegrate return
        // without calling the API.
        cardConfirm = arguments?.getParcelable("key_majica_integrate_card_auth_confirm")

        arguments?.getString("key_majica_integrate_card_auth_card", "")?.let {
            card = it
        }

        arguments?.getString("key_majica_integrate_card_auth_pin", "")?.let {
            pin = it
        }
    }

    private fun showConfirmDialog() {
        // Without finish data no dialog is shown, so nothing is tracked or submitted.
        val dialogData = cardConfirm?.finish ?: return

        // Sent each time the popup is about to be shown, even if the user then cancels it.
        sendTrackingAA("inte_confirm_pop")
        MajicaIntegrateConfirmDialog(requireContext(), dialogData) {
            viewModel.submitIntegrate(card, pin)
        }.show()
    }

    private fun cancel() {
        navigateBack()
    }

}
