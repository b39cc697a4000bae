/*
 * Groups an optional receipt URL, notice and screen name, each defaulting to null.
 */
package com.torronor.majica.domain2.model.receipt

data class WebReceipt(
    val url : String? = null,
    val notice : WebReceiptNotice? = null ,
    val screenName : String ? = null
)
