/*
 * Adapts a flow of non-null post-code strings into PostcodeResult values by collecting upstream
 * through a PostcodeFlowCollector wrapping the downstream collector.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.PostcodeResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PostcodeFlow(
    private val `$this_unsafeFlow`: Flow<String>
) : Flow<PostcodeResult> {
    override suspend fun collect(collector: FlowCollector<PostcodeResult>) {
        `$this_unsafeFlow`.collect(PostcodeFlowCollector(collector))
    }
}
