/*
 * Turns an MDC authentication result into at most one view model event: loading yields none, an
 * error is forwarded as a failure, and content picks a completion, a link success or a failure.
 */
package com.torronor.majica.main.api

import app.action.Event2
import app.shared.Result2
import com.torronor.majica.R
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.MdcAuth

internal class MdcAuthEventHandler(
    private val viewModel: MainViewModel,
) {

    suspend operator fun invoke(
        value: Result2<*>
    ) {
        val event: Event2? = when (value) {
            Result2.Loading -> {
                null
            }

            is Result2.Content<*> -> {
                val item = value.content as MdcAuth
                // Only an explicit true passes, and false or null falls through to a failure
                // carrying a string resource message.
                if (item.authentication == true) {
                    val pathOrLink = item.pathOrLink

                    // With no usable path or link, completion uses the title screen code saved in
                    // shared preferences, or an empty code when none is stored.
                    if (pathOrLink.isNullOrBlank()) {
                        val code = viewModel.ncmbDeviceTokenSource.sharedPrefs.mdcTitleScreen
                        Event2.MdcAuthPasswordToMdcAuthComplete(item.screen1, code ?: "")
                    } else {
                        Event2.GetMDCAuthInfoSuccess(item.pathOrLink)
                    }
                } else {
                    Event2.GetMDCAuthInfoFailed(
                        AppError.UnknownException(
                            Throwable(
                                viewModel.context.getString(
                                    R.string.error_valid_login_not_match_length_password
                                )
                            )
                        )
                    )
                }
            }

            is Result2.Error -> {
                Event2.GetMDCAuthInfoFailed(value.error)
            }
        }

        viewModel.uiStateFlow.value.copy(isLoading = value is Result2.Loading)

        // The event is null only for loading, so nothing is sent while the request is pending.
        if (event != null) viewModel.sendEvent(event)
    }
}
