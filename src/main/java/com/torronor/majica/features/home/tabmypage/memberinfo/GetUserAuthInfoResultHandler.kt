package com.torronor.majica.features.home.tabmypage.memberinfo

import com.torronor.majica.domain2.model.mypage.memberinfo.MemberInfoProfile
import kotlinx.coroutines.flow.update
import app.memberinfo.AppErrorFailure
import app.memberinfo.MemberInfoSuccess
import ui.Result2
import util.Strings

/**
 * Handles results when retrieving user authentication information.
 *
 * This handler updates the UI state from the result of a user auth info request and
 * sends the matching success or error event to `actionChannel`.
 *
 * @param viewModel Reference to the MemberInfoViewModel (needed to access actionChannel)
 */
class GetUserAuthInfoResultHandler(
    private val viewModel: MemberInfoViewModel
) : suspend (Result2<MemberInfoProfile>) -> Unit {
    override suspend operator fun invoke(result: Result2<MemberInfoProfile>) {
        viewModel.uiState.update {
            when (result) {
                is Result2.Content -> {
                    val value = result.content
                    // The postcode is joined only when zipCode1 is present; a null zipCode2 is
                    // still passed to joinPostcode.
                    it.copy(
                        isLoading = false,
                        gender = value.sex,
                        firstNameKanji = value.firstName,
                        lastNameKanji = value.lastName,
                        firstNameKatakana = value.firstNameKana,
                        lastNameKatakana = value.lastNameKana,
                        postcode = value.zipCode1?.let { zipCode1 -> Strings.joinPostcode(zipCode1, value.zipCode2) },
                        prefName = value.prefName,
                        city = value.city,
                        town = value.town,
                        tel = value.tel,
                        birthday = value.birthday
                    )
                }
                // Only the loading flag changes; the other fields keep their current values.
                is Result2.Error -> it.copy(isLoading = false)
                // Empty marks the start of a fetch: it turns loading on and sends no event.
                Result2.Empty -> it.copy(isLoading = true)
            }
        }

        // The event is sent after the state update, so receivers on actionChannel find uiState
        // already updated.
        val event = when (result) {
            is Result2.Content -> MemberInfoSuccess(result.content)
            is Result2.Error -> AppErrorFailure(result.error)
            Result2.Empty -> null
        }

        if (event != null) {
            // send can suspend when the channel has no room, which holds up whatever is collecting
            // these results.
            viewModel.actionChannel.send(event)
        }
    }
}
