/*
 * Banner value whose five nullable fields all default to null, so DataSnsBanner() builds one.
 */
package com.torronor.majica.domain2.model.mypage

data class DataSnsBanner(
    val displayFlg: Boolean? = null,
    val type: String? = null,
    val url: String? = null,
    val message: String? = null,
    val thumbnailUrl: String? = null
)
