/*
 * FirestoreImpl fills the first three fields and leaves isFireStore at its null default.
 */
package me.prilarel.firebase.pojo

data class PaymentCompleteFS(
    val messageId: String? = null,
    val receivedat: Long? = null,
    val content: ContentFS?,
    val isFireStore: Boolean? = null
)
