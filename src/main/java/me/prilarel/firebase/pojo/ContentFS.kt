/*
 * Holds the parsed content payload of a payment notification, with every section optional.
 */
package me.prilarel.firebase.pojo

data class ContentFS(
    val purchase: PurchaseFS? = null,
    val flushMessage: FlushMessageFS? = null,
    val store: ShopFS? = null,
    val majica: MajicaFS? = null
)
