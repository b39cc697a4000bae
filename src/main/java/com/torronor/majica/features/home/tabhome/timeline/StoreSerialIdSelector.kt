/*
 * Reads a store's serial store ID as the selector's result, typed as Any?.
 */
package com.torronor.majica.features.home.tabhome.timeline

import com.torronor.majica.domain.model.Store

object StoreSerialIdSelector: (Store) -> Any? {

    override fun invoke(store: Store) : Int {
      return store.serialStoreId
    }
  }
