/*
 * Wraps emitMemberInfo in a cold flow, so each collection runs a fresh member-info fetch.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ui.Result2

internal fun TabMyPageViewModel.fetchMemberInfoIfNeeded(): Flow<Result2<TabMyPageUiState>> = flow {
    emitMemberInfo(this@fetchMemberInfoIfNeeded)
}
