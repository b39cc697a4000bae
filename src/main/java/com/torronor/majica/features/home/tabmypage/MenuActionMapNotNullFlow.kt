/*
 * A Flow of MyPageAction over a Flow of Event2.SetupBiometricSuccess. Each collect wraps the
 * downstream collector in MenuActionMapNotNullCollector, which reads the fragment's current state
 * for every event.
 */
package com.torronor.majica.features.home.tabmypage

import app.action.Event2
import app.mypage2.MyPageAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MenuActionMapNotNullFlow(
    private val mapNotNull: Flow<Event2.SetupBiometricSuccess>,
    private val fragment: TabMyPageFragment
) : Flow<MyPageAction> {

    public override suspend fun collect(collector: FlowCollector<MyPageAction>) {
        mapNotNull.collect(MenuActionMapNotNullCollector(collector, fragment))
    }
}
