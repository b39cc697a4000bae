/*
 * A Flow of AuthToken over a Flow of Event2.AccountPasswordSuccess. Each collect runs the source
 * through AuthTokenMapCollector, which wraps every event's authToken before emitting it.
 */
package com.torronor.majica.features.home.tabmypage

import app.action.Event2
import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class AuthTokenMapFlow(
    private val map: Flow<Event2.AccountPasswordSuccess>
) : Flow<AuthToken> {

    public override suspend fun collect(collector: FlowCollector<AuthToken>) {
        map.collect(AuthTokenMapCollector(collector))
    }
}
