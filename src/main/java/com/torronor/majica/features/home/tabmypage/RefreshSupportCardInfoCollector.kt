/*
 * Logs each Event2.RefreshSupportCardInfo, then stores its cardNo as pendingKey and its cardPin as
 * pendingValue on the fragment's view model.
 */
package com.torronor.majica.features.home.tabmypage

import app.action.Event2
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

public class RefreshSupportCardInfoCollector<T>(
    private val fragment: TabMyPageFragment
) : FlowCollector<T> {
    public override suspend fun emit(value: T) {
        // The tag applies only to the next log call, so these two lines must stay adjacent.
        Timber.tag(fragment.logTag)
        Timber.d("RefreshSupportCardInfo: $value")

        // Fragment의 ViewModel 사용
        fragment.tabMyPageViewModel.pendingKey = (value as Event2.RefreshSupportCardInfo).cardNo
        fragment.tabMyPageViewModel.pendingValue = value.cardPin
    }
}
