package com.torronor.majica.data.repository

import com.torronor.majica.datalocal.model.HashIdLocal
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import result.Result2

/** Exposes a stored hash id result as a flow of the hash id string. */
internal class HashIdLocalFlowMapper(
    private val upstream: Flow<Result2<HashIdLocal?, AppError.LocalStorageException>>,
) : Flow<Result2<String?, AppError.LocalStorageException>> {

    /**
     * Each collect subscribes to the upstream flow again, mapping values as they arrive without
     * buffering.
     */
    override suspend fun collect(
        collector: FlowCollector<Result2<String?, AppError.LocalStorageException>>,
    ) = upstream.collect(HashIdLocalFlowCollector(collector))
}
