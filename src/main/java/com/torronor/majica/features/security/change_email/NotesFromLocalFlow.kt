package com.torronor.majica.features.security.change_email

import com.torronor.majica.domain.model.caution.CautionStatement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError

/**
 * Emits one Unit for every upstream value, including failures and null statements.
 */
class NotesFromLocalFlow(
    private val upstream: Flow<Result<CautionStatement?, AppError.LocalStorageException>>,
    private val model: ChangeEmailViewModel
) : Flow<Unit> {
    /**
     * upstream 의 결과를 NotesFromLocalEmitter 로 처리하여, 성공 여부와 관계없이 Unit 을 emit 한다.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) =
        upstream.collect(NotesFromLocalEmitter(collector, model))
}
