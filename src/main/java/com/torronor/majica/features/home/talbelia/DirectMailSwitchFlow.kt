/*
 * Wraps emitDirectMailSwitchResult in a cold flow, so the repository call runs each time the flow
 * is collected, not when it is created.
 */
package com.torronor.majica.features.home.talbelia

import talbelia.TalbeLiaAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.shared.Result2
import talbelia.TalbeLiaAction.SwitchDirectMailAction

internal fun directMailSwitchFlow(
    viewModel: TalbeLiaViewModel,
    event: SwitchDirectMailAction
): Flow<Result2<Boolean>> = flow {
    emitDirectMailSwitchResult(viewModel, event)
}
