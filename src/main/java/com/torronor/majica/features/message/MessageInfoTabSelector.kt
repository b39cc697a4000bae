package com.torronor.majica.features.message

import app.action.Event2
import com.torronor.majica.domain.model.message.MessageTab
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

class MessageInfoTabSelector(val fragment: MessageFragment) : FlowCollector<Event2.UpdateMessageInfo> {

    override suspend fun emit(value: Event2.UpdateMessageInfo) {
        // Gives -1 when value.tab is not in VALUES; that -1 is logged and passed to findTabAt, and
        // a null result clicks nothing.
        val indexOf = MessageTab.VALUES.indexOf(value.tab)
        Logger2.setTag(fragment.logTag)
        Logger2.log("MessageTab: " + value + " tabPos: " + indexOf)
        val tabLayout = fragment.binding.tabLayout
        // Clicking the tab view selects the tab as if the user had tapped it
        tabLayout.getTabAt(indexOf)?.view?.performClick()
    }
}
