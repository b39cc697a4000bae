/*
 * Adapts a collector of AuthToken: each upstream value is cast to Event2.AccountPasswordSuccess
 * and forwarded as an AuthToken wrapping its authToken.
 */
package com.torronor.majica.features.home.tabmypage

import app.action.Event2
import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.flow.FlowCollector

public class AuthTokenMapCollector<T>(
    private val collector: FlowCollector<AuthToken>
) : FlowCollector<T> {

    public override suspend fun emit(value: T) {
        collector.emit(AuthToken((value as Event2.AccountPasswordSuccess).authToken))
    }
}
