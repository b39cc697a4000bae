/*
 * Runs the card and rank check each time a Dismiss action arrives. flatMapLatest cancels a check
 * that is still running when the next Dismiss comes, and each check emits its one result.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapLatest
import app.mypage2.MyPageAction

// Every Dismiss action restarts the card and rank info check
@OptIn(ExperimentalCoroutinesApi::class)
internal fun checkCardNRankInfoWhenBiometricOnFlow(
    model: TabMyPageViewModel,
    actions: Flow<MyPageAction?>,
) = DismissActionFlow(actions).flatMapLatest {
    suspend { checkCardNRankInfoWhenBiometricOn(model) }.asFlow()
}
