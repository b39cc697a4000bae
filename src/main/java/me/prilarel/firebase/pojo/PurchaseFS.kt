/*
 * Holds a purchase record; every field defaults to null, allowing no-argument construction.
 */
package me.prilarel.firebase.pojo

data class PurchaseFS(
    val issuedat: String? = null,
    val grant: GrantFS? = null,
    val amount: Int? = null,
    val totalAmount: Int? = null
)
