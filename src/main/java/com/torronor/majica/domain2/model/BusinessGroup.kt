/*
 * Business group record whose two icon paths are nullable, plus a flag for local images.
 */
package com.torronor.majica.domain2.model

data class BusinessGroup(
    val businessGroupId: Int,
    val iconPathH: String?,
    val iconPathM: String?,
    val index: Int,
    val title: String,
    val useLocalImage: Boolean
)
