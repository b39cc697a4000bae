/*
 * Restarts collection of my-page results through TabMyPageEventCollectBlock each time the owner
 * reaches the given state and cancels it below that state; run suspends until the owner is
 * destroyed.
 */
package com.torronor.majica.features.home.tabmypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.mypage2.MyPageResult

class TabMyPageEventLifecycleBlock(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<MyPageResult>,
    private val fragment: TabMyPageFragment
) {
    suspend fun run() {
        owner.repeatOnLifecycle(state) {
            TabMyPageEventCollectBlock(flow, fragment).invoke(this)
        }
    }
}
