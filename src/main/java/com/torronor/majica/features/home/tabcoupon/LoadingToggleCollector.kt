package com.torronor.majica.features.home.tabcoupon

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * Boolean 값을 받을 때마다 프래그먼트 스코프에서 코루틴 실행
 */
class LoadingToggleCollector(private val fragment: TabCouponFragment) : FlowCollector<Boolean> {
    /**
     * Launches instead of binding directly, so emit returns at once and the flow never waits for
     * binding.
     */
    override suspend fun emit(value: Boolean) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            renderLoadingState(fragment, value)
        }
    }
}
