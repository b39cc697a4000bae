/*
 * Loads member info to build the settings menu arguments unless the fragment arguments in
 * savedStateHandle already carry a non-empty application list. It emits Loading and then either
 * Error with the repository error or Content with MyPageMenuArgs.
 */
package com.torronor.majica.features.home.talbelia

import com.torronor.majica.navigator.args.MyPageMenuArgs
import kotlinx.coroutines.flow.FlowCollector
import app.changeemail.AppUtils
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.shared.Result2
import talbelia.TalbeLiaFragmentArgs

internal suspend fun FlowCollector<Result2<MyPageMenuArgs>>.emitLoadSettingResult(
    viewModel: TalbeLiaViewModel
) {
    val myPageMenuArgs = TalbeLiaFragmentArgs.Factory.fromSavedStateHandle(viewModel.savedStateHandle).args
    // If the list is present and non-empty, the function returns without emitting anything, so
    // collectors see no Loading; null args or a null or empty list lead to a fetch.
    if (myPageMenuArgs?.application.isNullOrEmpty().not()) {
        // menyu ro'yxati allaqachon mavjud
        return
    }

    emit(Result2.Loading)

    when (val response = viewModel.repository.getMembersInfo()) {
        is Err -> {
            emit(Result2.Error(response.error))
        }
        is Ok -> {
            val memberInfo = response.value
            // A missing application or menuList gives a null application list, and a missing
            // profile gives a null profile, instead of an error.
            val args = MyPageMenuArgs(
                application = memberInfo.application?.menuList?.map { menu ->
                    AppUtils.toSubCategoryArgs(menu)
                },
                profile = memberInfo.profile?.let { profile ->
                    AppUtils.toProfileArgs(profile)
                },
            )

            emit(Result2.Content(args))
        }
    }
}
