/*
 * HashIdLocalFlowMapper wraps its downstream collector in this class, so each upstream emission
 * passes through emit here before it reaches that collector.
 */
package com.torronor.majica.data.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.datalocal.model.HashIdLocal
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.FlowCollector
import result.Result2
import result.Success

/** Forwards each result downstream with the stored entry replaced by its hash id. */
internal class HashIdLocalFlowCollector(
    private val downstream: FlowCollector<Result2<String?, AppError.LocalStorageException>>,
) : FlowCollector<Result2<HashIdLocal?, AppError.LocalStorageException>> {

    /**
     * A success holding a null entry becomes a success with a null hash id.
     */
    override suspend fun emit(value: Result2<HashIdLocal?, AppError.LocalStorageException>) {
        downstream.emit(
            when (value) {
                is Ok -> Success(value.value?.hashId)
                is Err -> value
            }
        )
    }
}
