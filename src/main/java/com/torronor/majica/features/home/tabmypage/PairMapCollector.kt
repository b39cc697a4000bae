package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.FlowCollector

public class PairMapCollector<T>(
    private val collector: FlowCollector<Pair<String?, String?>>
) : FlowCollector<T> {

    public override suspend fun emit(value: T) {
        // The card number and the PIN, both null when cardNRank is null.
        collector.emit(Pair(
            first = (value as TabMyPageUiState).cardNRank?.majicaNumber,
            second = (value as TabMyPageUiState).cardNRank?.pinNumber
        ))
    }
}
