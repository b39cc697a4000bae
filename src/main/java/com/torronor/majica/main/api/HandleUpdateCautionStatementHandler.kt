/*
 * Takes the result of a caution statement save and only logs it at debug level under the view
 * model's log tag.
 */
package com.torronor.majica.main.api

import timber.log.Timber
import com.torronor.majica.domain.model.AppError
import com.github.michaelbull.result.Result

class HandleUpdateCautionStatementHandler(
    @JvmField val viewModel: MainViewModel
) {
    suspend operator fun invoke(v: Result<Unit, AppError>) {
        val logger = Timber

        // Timber's tag applies only to the next log call, so it must be set right before d.
        logger.tag(viewModel.logTag)
        logger.d("handleUpdateCautionStatement: $v")
    }
}
