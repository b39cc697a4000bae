/*
 * Turns each submit state into at most one action and keeps isSubmitting true only while the state
 * is Empty.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.AppErrorResult
import app.memberinfo.NoOpEvent
import ui.Result2

internal suspend fun MemberInfoViewModel.handleSubmitResult(result: Result2<Unit>) {
    when (result) {
        is Result2.Content -> NoOpEvent.INSTANCE
        is Result2.Error -> AppErrorResult(result.error)
        // Empty yields null, so the let below sends nothing.
        Result2.Empty -> null
    }?.let {
        actionChannel.send(it)
    }
    isSubmitting.value = result == Result2.Empty
}
