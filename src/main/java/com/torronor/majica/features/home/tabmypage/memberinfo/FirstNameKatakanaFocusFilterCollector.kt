package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the events whose flag is not set. */
@Suppress("FINAL_UPPER_BOUND")
internal class FirstNameKatakanaFocusFilterCollector<T: MemberInfoEvent.FirstNameKatakanaFocusChanged>(
    private val downstream: FlowCollector<MemberInfoEvent.FirstNameKatakanaFocusChanged>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Forced katakana first-name events are dropped, and unforced ones pass on in order, one
        // at a time.
        if (!value.force) downstream.emit(value)
    }
}
