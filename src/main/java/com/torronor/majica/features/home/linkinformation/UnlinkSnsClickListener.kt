package com.torronor.majica.features.home.linkinformation

import app.home.misc.SnsUpdateState

/**
 * The unlink popup's positive button: unlinks the account on the server (status "0"). SNS type 0
 * is Twitter (snsId "0"), any other is Instagram (snsId "1").
 */
internal class UnlinkSnsClickListener(
    private val snsType: Int,
    private val fragment: LinkInformationFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.dispatch(
            SnsUpdateState.UpdateSnsInfo(
                snsId = if (snsType == 0) "0" else "1",
                status = "0",
                actionNumber = "1",
            )
        )
    }
}

/** A popup button that only closes the popup. */
internal object DismissPopupListener : () -> Unit {
    override fun invoke() {
    }
}
