/*
 * A prefecture identified by id and tied to an area through areaId.
 */
package com.torronor.majica.domain2.model

data class Prefecture(val id: Int, val areaId: Int, val name: String)
