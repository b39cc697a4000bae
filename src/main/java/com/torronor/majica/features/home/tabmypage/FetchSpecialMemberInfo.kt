/*
 * Refreshes the view model's menu argument sections from member info, but only after an earlier
 * full load. The extension flow reads the initialed flag that emitMemberInfo saves in
 * savedStateHandle. The top-level function takes that flag, sets isLoading around a repository
 * call and rebuilds the args sections on success. Failures are only logged.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import logging.Logger2
import mapper.toProfileArgs
import mapper.toSnsArgs
import mapper.toSnsInfoArgs
import mapper.toSubCategoryArgs
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

internal fun TabMyPageViewModel.fetchSpecialMemberInfo(): Flow<Boolean> = flow {
    val initialData: Boolean =
        savedStateHandle["com.torronor.majica.features.home.tabmypage.TabMyPageViewModel.state.initialed"] ?: false
    emit(initialData)
}

internal suspend fun fetchSpecialMemberInfo(
    viewModel: TabMyPageViewModel,
    isInitialed: Boolean
) {
    // No fetch happens and isLoading is not touched until a full load has stored the flag.
    if (isInitialed.not()) return

    viewModel.uiState.update { it.copy(isLoading = true) }

    // Unlike emitMemberInfo, this path leaves the menu list and card/rank as they are and writes
    // nothing to savedStateHandle.
    when (val result = viewModel.memberRepository.getMembersInfo()) {
        is Ok -> {
            val info = result.value
            val currentArgs = viewModel.args
            val integration = info.integration?.menuList?.map {
                it.toSubCategoryArgs()
            }

            val security = info.security?.menuList?.map {
                it.toSubCategoryArgs()
            }

            val application = info.application?.menuList?.map {
                it.toSubCategoryArgs()
            }

            val linkage =
                info.linkage?.menuList?.map {
                    it.toSubCategoryArgs()
                }

            val terms =
                info.terms?.menuList?.map {
                    it.toSubCategoryArgs()
                }
            val profile = info.profile?.toProfileArgs()

            val sns = info.sns?.toSnsArgs()

            val snsInfo = info.snsinfo?.map {
                it.toSnsInfoArgs()
            }

            // Each section is replaced even when it is null, so a section missing from the
            // response clears the earlier value. The other fields of args are kept by copy.
            viewModel.args =
                currentArgs.copy(
                    integration = integration,
                    application = application,
                    linkage = linkage,
                    security = security,
                    terms = terms,
                    profile = profile,
                    sns = sns,
                    snsInfo = snsInfo
                )

            viewModel.uiState.update { it.copy(isLoading = false) }
        }

        is Err -> {
            // On error the args keep their previous values, and isLoading is still reset so the
            // loading state does not stay on.
            Logger2.e(result.error, "could not fetch member's special info")
            viewModel.uiState.update { it.copy(isLoading = false) }
        }
    }
}
