package movepage

import app.message2.Message

/*
 * The move-page messages that DeeplinkIntentEmitter matches besides the ones DeeplinkIntentHandlerImpl
 * emits (app.message2): written from the emitter's branches, with only the members it reads.
 */

/** The points page. */
object Point : Message

/** The auth PIN popup. */
object AuthPin : Message

/** The member code. */
object MemberCode : Message

/** The receipts. */
object Receipt : Message

/** The coupon tab. */
object CouponTab : Message

/** A store's detail. */
object StoreDetail : Message

/** A date and hour pick. */
object DateSelection : Message

/** A push notification to show: its id and type. */
data class PushNotification(val id: String?, val type: String?) : Message
