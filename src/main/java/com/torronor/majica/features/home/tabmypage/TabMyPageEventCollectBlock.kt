/*
 * Collects my-page results until cancelled, giving each one to a TabMyPageEventCollector bound to
 * the fragment.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.mypage2.MyPageResult

class TabMyPageEventCollectBlock(
    private val flow: Flow<MyPageResult>,
    private val fragment: TabMyPageFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(TabMyPageEventCollector(fragment))
    }
}
