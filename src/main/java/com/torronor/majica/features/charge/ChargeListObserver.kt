package com.torronor.majica.features.charge

import kotlinx.coroutines.flow.FlowCollector

class ChargeListObserver(private val adapter: ChargeAdapter) : FlowCollector<List<Any>> {

  /**
   * Does exactly what ChargeListCollector does; it serves the path without lifecycle restarts.
   */
  override suspend fun emit(itemList: List<Any>) {
      adapter.submitList(itemList)
  }
}
