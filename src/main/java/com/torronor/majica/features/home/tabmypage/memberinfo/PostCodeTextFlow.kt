/*
 * Maps a flow of MemberInfoEvent into a flow of post-code strings, passing the view model to each
 * PostCodeTextCollector so it can update isSearchingAddress.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PostCodeTextFlow(
    private val `$this_unsafeFlow`: Flow<MemberInfoEvent>,
    private val `this$0`: MemberInfoViewModel
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        `$this_unsafeFlow`.collect(PostCodeTextCollector(collector, `this$0`))
    }
}
