package com.torronor.majica.features.charge

import kotlinx.coroutines.flow.FlowCollector

class ChargeListCollector(private val adapter: ChargeAdapter) : FlowCollector<List<Any>> {

  /**
   * Each emitted list is handed to the adapter as is, replacing the previous one.
   */
  override suspend fun emit(itemList: List<Any>) {
      adapter.submitList(itemList)
  }
}
