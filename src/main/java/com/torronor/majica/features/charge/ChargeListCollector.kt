/*
 * Hands each emitted list of charge amount items to the adapter's submitList, in emission order.
 */
package com.torronor.majica.features.charge

import app.charge.ChargeAmountItem
import kotlinx.coroutines.flow.FlowCollector

class ChargeListCollector(private val adapter: ChargeAdapter) : FlowCollector<List<ChargeAmountItem>> {

  override suspend fun emit(itemList: List<ChargeAmountItem>) {
      adapter.submitList(itemList)
  }
}
