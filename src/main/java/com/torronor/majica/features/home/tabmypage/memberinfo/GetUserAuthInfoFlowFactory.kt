package com.torronor.majica.features.home.tabmypage.memberinfo

import com.torronor.majica.domain2.model.Gender
import com.torronor.majica.domain2.model.mypage.memberinfo.MemberInfoProfile
import app.ui.helpers.DateParser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2

/**
 * Factory for building the flow that fetches user auth information.
 *
 * The built flow stores the auth token on the view model, emits [Result2.Empty] and then
 * the member profile fetched from the repository for that token, or the error.
 *
 * @param viewModel Reference to the MemberInfoViewModel (holds sessionRepository)
 */
class GetUserAuthInfoFlowFactory(
    private val viewModel: MemberInfoViewModel
) : suspend (String) -> Flow<Result2<MemberInfoProfile>> {
    override suspend operator fun invoke(authToken: String): Flow<Result2<MemberInfoProfile>> = flow {
        // The token is stored before anything is emitted, so it is set even if the fetch later
        // fails.
        viewModel.authToken = authToken
        // Empty goes out first so the result handler turns on isLoading before the network call.
        emit(Result2.Empty)

        val response = viewModel.sessionRepository.membersInfoRepository
            .getPdlMemberInformation("3", authToken)

        val r = when (response) {
            is Ok -> {
                // A null member still yields Content, with every field null and sex set to OTHERS.
                val data = response.value.member
                Result2.Content(
                    MemberInfoProfile(
                        sex = data?.sex?.let {
                            // Only exact "Male" and "Female" match; any other string, or a missing
                            // sex, becomes OTHERS.
                            when(it) {
                                "Male" -> Gender.MALE
                                "Female" -> Gender.FEMALE
                                else -> Gender.OTHERS
                            }
                        } ?: Gender.OTHERS,
                        firstName = data?.firstName,
                        lastName = data?.lastName,
                        firstNameKana = data?.firstNameKana,
                        lastNameKana = data?.lastNameKana,
                        zipCode1 = data?.zipCode1,
                        zipCode2 = data?.zipCode2,
                        prefName = data?.prefName,
                        city = data?.city,
                        town = data?.town,
                        birthday = data?.birthday?.let { DateParser.parseDate(it) },
                        tel = data?.tel,
                        useServiceInfoList = null
                    )
                )
            }
            is Err -> Result2.Error(response.error)
        }
        emit(r)
    }
}
