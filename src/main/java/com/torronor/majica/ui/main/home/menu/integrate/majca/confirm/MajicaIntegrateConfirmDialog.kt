/*
 * Shows an integrate confirmation's finish text as HTML in a dialog with cancel and confirm
 * buttons. Cancel only dismisses, while confirm runs the caller's action and then dismisses.
 */
package com.torronor.majica.ui.main.home.menu.integrate.majca.confirm

import android.content.Context
import android.view.View
import com.torronor.majica.R
import com.torronor.majica.extension.setOnDebounceClickListener
import com.torronor.majica.ui.base.dialog.BaseDialog
import com.torronor.majica.ui.view.web.DisplayTextWebView
import me.prilarel.domain.pojo.MajicaCalveRenConfirmFinish

class MajicaIntegrateConfirmDialog(
        context: Context,
        private val data: MajicaCalveRenConfirmFinish,
        private val confirmAction: (() -> Unit)
) : BaseDialog(context) {

    override val layoutId: Int get() {
        return R.layout.dialog_majica_integrate_confirm
    }

    override fun initView() {
        // Each view lookup is null-safe, so a view missing from the layout just skips its step.
        findViewById<DisplayTextWebView>(R.id.web_view)?.loadHtml(data.description)

        findViewById<View>(R.id.bt_cancel)?.setOnDebounceClickListener {
            dismiss()
        }

        findViewById<View>(R.id.bt_confirm)?.setOnDebounceClickListener {
            // The action runs before dismiss, so its work starts while the dialog is still
            // showing.
            confirmAction()
            dismiss()
        }
    }

}
