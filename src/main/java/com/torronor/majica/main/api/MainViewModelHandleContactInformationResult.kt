/*
 * Reacts to a contact info result by opening the member contact screen once content arrives, while
 * loading and error results send no event.
 */
package com.torronor.majica.main.api

import app.action.Event2
import app.shared.Result2
import com.torronor.majica.domain2.model.mypage.MemberContactInformation

internal class MainViewModelHandleContactInformationResult(
    private val viewModel: MainViewModel,
) {

    suspend operator fun invoke(value: Result2<*>) {

        viewModel.uiStateFlow.value.copy(isLoading = value is Result2.Loading)

        when (value) {
            Result2.Loading -> {

            }
            is Result2.Content<*> -> {
                // The cast throws for any other content type, so this must only receive results
                // from the contact info fetch.
                val data = value.content as MemberContactInformation
                // A null flag counts as not registered, and a null name becomes an empty one.
                val isContactInformationRegistered = data.contactFlg ?: false
                val affiliatedStoreName = data.hospitalName.orEmpty()

                viewModel.sendEvent(
                    Event2.NavigateMemberContactScreen(
                        isContactInformationRegistered,
                        affiliatedStoreName
                    )
                )
            }

            is Result2.Error -> {

            }
        }
    }
}
