package com.torronor.majica.features.home.tabpayment

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll

class HashIdAlnovanFlatMapTransform(private val viewModel: TabPaymentViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, hashId: String) {
        // Emits exactly one element per hashId: the result of registerHashIdToAlnovan.
        collector.emitAll(suspend { viewModel.registerHashIdToAlnovan(hashId) }.asFlow())
    }
}
