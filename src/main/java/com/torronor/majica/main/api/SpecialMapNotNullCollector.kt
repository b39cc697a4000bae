/*
 * Turns each loader state into a Bundle for downstream: states without content are skipped, None
 * yields an empty Bundle, and Some yields its token fields.
 */
package com.torronor.majica.main.api

import android.os.Bundle
import androidx.core.os.bundleOf
import com.torronor.majica.domain.model.AccessToken
import kotlinx.coroutines.flow.FlowCollector
import app.loader.LoaderUiState
import app.shared.Option

class SpecialMapNotNullCollector(
    private val collector: FlowCollector<Bundle>,
) : FlowCollector<LoaderUiState<Option<AccessToken>>> {

    override suspend fun emit(value: LoaderUiState<Option<AccessToken>>) {
        when (val content = value.content) {
            // Null content means there is nothing to pass on, so the let skips emit.
            null -> null
            Option.None -> Bundle()
            is Option.Some -> bundleOf(
                "accessToken" to content.value.accessToken,
                "uuid" to content.value.uuid,
            )
        }?.let { collector.emit(it) }
    }
}
