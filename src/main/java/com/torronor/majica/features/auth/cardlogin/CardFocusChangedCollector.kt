package com.torronor.majica.features.auth.cardlogin

import app.cardlogin.CardLoginAction
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the card focus changes among the card login actions. */
class CardFocusChangedCollector(
    private val downstream: FlowCollector<CardLoginAction.CardFocusChanged>
) : FlowCollector<CardLoginAction> {
    override suspend fun emit(value: CardLoginAction) {
        if (value is CardLoginAction.CardFocusChanged) {
            downstream.emit(value)
        }
    }
}
