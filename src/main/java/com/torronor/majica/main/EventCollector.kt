/*
 * Turns each member-contact event into a navigation to the member contact screen through the
 * activity's main navigator.
 */
package com.torronor.majica.main

import app.action.Event2
import app.navigation.AppNavigator
import kotlinx.coroutines.flow.FlowCollector

class EventCollector(private val activity: BaseMainActivity) : FlowCollector<Event2.NavigateMemberContactScreen> {

    override suspend fun emit(value: Event2.NavigateMemberContactScreen) {
        // contactFlg passes through unchanged, and a null hospital name becomes an empty string.
        activity.mainNavigator.navigate(
            direction = AppNavigator.NavDirection.SnsToMemberContactDirection(
                contactFlg = value.contactFlg,
                hospitalName = value.hospitalName.orEmpty()
            )
        )
    }
}
