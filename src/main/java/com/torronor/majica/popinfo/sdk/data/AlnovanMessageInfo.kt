/*
 * Holds one message for display. favoriteFlg, unreadFlg, isSelected and category can be changed in
 * place, and the other fields are fixed once built.
 */
package com.torronor.majica.popinfo.sdk.data

data class AlnovanMessageInfo(

    var favoriteFlg: Boolean = false,
    val imageUrl: String? = null,
    val index: Int? = null,
    val messageId: Long? = null,
    val messagetype: Int? = null,
    val pointFlg: Boolean = false,
    val receivedDateTime: String? = null,
    val replaceItems: String? = null,
    val tagName: String? = null,
    val thankYouFlg: Boolean = false,
    val title: String? = null,
    val content: String? = null,
    val contentType: String? = null,
    val url: String? = null,
    var unreadFlg: Boolean = false,
    var isSelected: Boolean = false,
    var category: String? = null,
    val fetchDataDateTime:String?=null,
){
    /**
     * True only when the ids match and the selection differs. For example, two items with id 5 and
     * isSelected false and true give true, while matching selection gives false. Two null ids
     * count as matching.
     */
    fun isTheSameAsExceptIsSelected(newItem: AlnovanMessageInfo): Boolean {
        return this.messageId == newItem.messageId && this.isSelected != newItem.isSelected
    }
}
