package com.torronor.majica.features.webview

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Result
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import repository.UUIDRepository

/**
 * Shared by the web pages of one activity: the device UUID that every page load sends in its
 * headers. It is read once, when first collected, and stays null until then.
 */
class WebViewViewModel(uuidRepository: UUIDRepository) : BaseViewModel() {

    val uuid: StateFlow<Result<String, AppError>?> =
        flow { emit(uuidRepository.getUUID()) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
