/*
 * Holds optional title, description and button text for a receipt notice, each defaulting to null.
 */
package com.torronor.majica.domain2.model.receipt

data class WebReceiptNotice(
    val title : String? = null ,
    val description : String? = null ,
    val button : String? = null


)
