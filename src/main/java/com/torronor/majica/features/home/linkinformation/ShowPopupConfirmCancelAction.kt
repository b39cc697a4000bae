/*
 * Dispatches an SNS update when a popup's confirm or cancel action fires. Option 0 sends snsId "0"
 * and any other option sends snsId "1", both with status "1" and action "0".
 */
package com.torronor.majica.features.home.linkinformation

import app.home.misc.SnsUpdateState

internal class ShowPopupConfirmCancelAction(private val option: Int, private val fragment: LinkInformationFragment) : Function0<Unit> {
    public override operator fun invoke() {
        fragment.viewModel.dispatch(if (option == 0) {
            SnsUpdateState.UpdateSnsInfo(snsId = "0", status = "1", actionNumber = "0")
        } else {
            SnsUpdateState.UpdateSnsInfo(snsId = "1", status = "1", actionNumber = "0")
        })
    }
}
