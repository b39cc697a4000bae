/*
 * Wraps the member contact info collection in a cold flow, so nothing runs until the returned flow
 * is collected.
 */
package com.torronor.majica.features.home.linkinformation

import kotlinx.coroutines.flow.flow
import app.home.misc.SnsUpdateState

class MemberContactInfoAction(
    private val viewModel: LinkInformationViewModel,
) {
    suspend operator fun invoke(
        action: SnsUpdateState.UpdateSnsCleared,
    ) = flow {
        // Passes this flow's own collector along.
        memberContactInfoCollect(viewModel, this)
    }
}
