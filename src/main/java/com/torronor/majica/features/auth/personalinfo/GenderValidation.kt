/*
 * Turns a stream of genders, which may be null, into GenderResult values, one per input and in
 * order, by collecting through a validating collector.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.GenderResult
import com.torronor.majica.domain2.model.Gender
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GenderValidation(
    private val source: Flow<Gender?>
) : Flow<GenderResult> {

    override suspend fun collect(
        collector: FlowCollector<GenderResult>
    ) = source.collect(
        GenderValidationCollector(collector)
    )
}
