/*
 * Reacts to each Refresh action by dispatching Dismiss to the view model before passing that
 * Refresh downstream unchanged; other actions are dropped.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import app.mypage2.MyPageAction

internal fun handleActionCheckAndShowBiometric(
    viewModel: TabMyPageViewModel,
    upstream: Flow<MyPageAction>
): Flow<MyPageAction.Refresh> =
    upstream
        .filterIsInstance<MyPageAction.Refresh>()
        .onEach {
            viewModel.dispatch(MyPageAction.Dismiss.INSTANCE)
        }
