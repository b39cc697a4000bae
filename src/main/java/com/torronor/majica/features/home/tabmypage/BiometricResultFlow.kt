/*
 * Turns a flow of Result values into one stream of BiometricResult, so downstream code handles
 * successes and errors as a single type. Each Ok passes its ProfileResult through unchanged, and
 * each Err becomes a BiometricFailure carrying the AppError.
 */
package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.domain.model.AppError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.mypage2.MyPageResult.BiometricResult
import app.mypage2.MyPageResult.BiometricResult.BiometricFailure
import app.mypage2.MyPageResult.BiometricResult.ProfileResult

/**
 * Maps ProfileResult to BiometricResult.
 */
internal class BiometricResultFlow(
    private val upstream: Flow<Result<ProfileResult, AppError>>,
) : Flow<BiometricResult> {
    override suspend fun collect(collector: FlowCollector<BiometricResult>) {
        // Each collect call collects upstream again; nothing is cached or shared between
        // collectors.
        upstream.collect { result ->
            collector.emit(
                when (result) {
                    is Ok -> result.value
                    is Err -> BiometricFailure(result.error)
                },
            )
        }
    }
}
