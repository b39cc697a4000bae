package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits true only if a successful member fetch stored the flag; otherwise false.
 */
internal fun TabMyPageViewModel.fetchSpecialMemberInfo(): Flow<Boolean> = flow {
    val initialData: Boolean =
        savedStateHandle["com.torronor.majica.features.home.tabmypage.TabMyPageViewModel.state.initialed"] ?: false
    emit(initialData)
}
