/*
 * Applies a settings load result to the view model. Loading and Error only set isLoading, while
 * Content replaces myPageMenuArgs, clears isLoading and then calls stateFlow().
 */
package com.torronor.majica.features.home.talbelia

import com.torronor.majica.navigator.args.MyPageMenuArgs
import kotlinx.coroutines.flow.update
import app.shared.Result2

internal fun TalbeLiaViewModel.applyLoadSettingResult(result: Result2<MyPageMenuArgs>) {
    when (result) {
        is Result2.Loading -> _state.update { it.copy(isLoading = true) }
        is Result2.Error -> _state.update { it.copy(isLoading = false) }
        is Result2.Content -> {
            myPageMenuArgs = MyPageMenuArgs(
                application = result.content.application,
                profile = result.content.profile,
            )
            _state.update { it.copy(isLoading = false) }
            // This runs after myPageMenuArgs has been replaced, so anything stateFlow reads from
            // it sees the loaded menu.
            stateFlow()
        }
    }
}
