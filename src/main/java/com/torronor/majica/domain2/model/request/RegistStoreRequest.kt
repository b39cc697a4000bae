/*
 * Wraps a non-null list of store entries, which may be empty.
 */
package com.torronor.majica.domain2.model.request

data class RegistStoreRequest(
    val list:List<RegistStoreParamRequest>
)
