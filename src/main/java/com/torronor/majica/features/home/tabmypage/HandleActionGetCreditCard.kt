/*
 * Turns each GetCreditCard action into a result stream: Empty first, then the fetched app view
 * path as Content, or an Error. flatMapLatest cancels an unfinished fetch once a newer request
 * arrives.
 */
package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import logging.Logger2
import app.mypage2.MyPageAction
import ui.Result2

internal fun handleActionGetCreditCard(
    viewModel: TabMyPageViewModel,
    upstream: Flow<MyPageAction>
): Flow<Result2<String>> =
    upstream
        .filterIsInstance<MyPageAction.GetCreditCard>()
        .flatMapLatest {
            flow {
                emit(Result2.Empty)
                try {
                    // Without a link the flow ends after Empty, emitting neither content nor
                    // error.
                    val data = it.linkApiCreditCard ?: return@flow
                    val response = viewModel.settingsRepository.getCreditCard(data)
                    // A null or empty path is treated as a failure.
                    if (response.appViewPath.isNullOrEmpty()) {
                        emit(Result2.Error(AppError.UnknownException(null)))
                        return@flow
                    }

                    emit(Result2.Content(response.appViewPath))

                    Logger2.tag(viewModel.logTag)
                    Logger2.log("app_view_path ${response.appViewPath}")
                } catch (e: Exception) {
                    // Any exception from the fetch becomes an error carrying its cause.
                    emit(Result2.Error(AppError.UnknownException(e)))
                }
            }
        }
