package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes the upstream values through [MemberInfoViewModelSpecialInlinedMap8Collector].
 */
public class MemberInfoViewModelSpecialInlinedMap8(
    private val upstream: Flow<String>,
    private val viewModel: MemberInfoViewModel
) : Flow<String> {
    /**
     * Each collection wraps the downstream collector in a new collector; the upstream is only
     * collected once this flow is collected.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            MemberInfoViewModelSpecialInlinedMap8Collector<String>(
                collector,
                viewModel
            )
        )
    }
}
