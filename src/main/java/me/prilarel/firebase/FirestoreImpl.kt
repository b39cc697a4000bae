/*
 * Watches one Firestore document for payment completion and relays each snapshot or error onto the
 * app's RxBus. Start registers a snapshot listener on notifications/<accessToken> and keeps the
 * registration, and stop removes it. Both methods are synchronized on the instance, so the stored
 * registration is read and set under one lock. A second start is ignored until stop runs, even
 * with a different token.
 */
package me.prilarel.firebase

import com.google.common.reflect.TypeToken
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import me.prilarel.common.rxbus.RxBus
import me.prilarel.common.rxbus.RxEvent
import me.prilarel.common.util.GsonHelper
import me.prilarel.firebase.pojo.ContentFS
import me.prilarel.firebase.pojo.PaymentCompleteFS

internal class FirestoreImpl : Firestore {

    private var paymentListener: ListenerRegistration? = null

    @Synchronized override fun startPaymentCompleteListener(accessToken: String) {
        if (paymentListener != null) {
            return
        }

        // Firestore calls this with the current state and again on each change, so an existing
        // document posts an event right after start.
        paymentListener = Firebase.firestore.collection(notificationsCollection).document(accessToken).addSnapshotListener { snapshot, e ->
            // 1001: payment listener error, 1000: payment completed
            val result = e?.let { RxEvent<Any>(1001, it) } ?: kotlin.run {
                // A missing or deleted document posts nothing.
                if (snapshot == null || !snapshot.exists()) {
                    return@addSnapshotListener
                }

                val data = snapshot.data

                // If the key is absent, toString gives the text "null" rather than null.
                val messageId = data?.get("messageId").toString()
                // Read from the value's text form, so a non-numeric or absent value gives null.
                val receivedAt = data?.get("receivedat").toString().toLongOrNull()
                // Content is stored as a JSON string and parsed with Gson.
                val content = GsonHelper.instance.fromJson<ContentFS>(
                    data?.get("content").toString(),
                    object : TypeToken<ContentFS>() {}.type
                )
                val paymentCompleteFS = PaymentCompleteFS(
                    messageId,
                    receivedAt,
                    content
                )
                RxEvent(1000, paymentCompleteFS)
            }
            RxBus.instance.post(result)
        }
    }

    @Synchronized override fun stopPaymentCompleteListener() {
        paymentListener?.remove()
        paymentListener = null
    }

    companion object {
        private const val notificationsCollection = "notifications"
    }
}
