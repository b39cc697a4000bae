/*
 * Passes every emitted list to the adapter's submitList, behaving the same as ChargeListCollector.
 */
package com.torronor.majica.features.charge

import app.charge.ChargeAmountItem
import kotlinx.coroutines.flow.FlowCollector

class ChargeListObserver(private val adapter: ChargeAdapter) : FlowCollector<List<ChargeAmountItem>> {

  override suspend fun emit(itemList: List<ChargeAmountItem>) {
      adapter.submitList(itemList)
  }
}
