/*
 * Forwards each AuthResult emitted by a flow into the charge view model's dispatch, one at a time
 * in emission order.
 */
package com.torronor.majica.features.charge

import app.charge.AuthResult
import com.torronor.majica.features.charge.container.ChargeViewModel
import kotlinx.coroutines.flow.FlowCollector

class ChargeModelCollector(private val model: ChargeViewModel) : FlowCollector<AuthResult> {

  override suspend fun emit(action: AuthResult) {
    model.dispatch(action)
  }
}
