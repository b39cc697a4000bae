/*
 * Collects small helpers that the app's screens and view models call. The AppUtils companion
 * exposes several of them as static members for Java, mostly forwarding to the top-level functions
 * below. Host canonicalisation works in two steps: toCanonicalHost hands IPv6 text to decodeIpv6
 * for 16 raw bytes, then writes them back in compressed form, or returns a lower-cased ASCII name.
 * The rest are thin coroutine flow wrappers, mappers from coupon and store models to navigation
 * argument classes, text-field colour setters, and number and date formatting.
 */
@file:Suppress("UNCHECKED_CAST")

package app.util2

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.EditText
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import app.action.CouponShareState
import app.ui.helpers.AppsFlyerTracker
import app.ui.helpers.DoneActionListener
import app.ui.helpers.FocusLostListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.domain.model.Store
import com.torronor.majica.domain.model.content.external.ContentNotificationNews
import com.torronor.majica.domain2.model.coupon.CouponDetail
import com.torronor.majica.domain2.model.coupon.CouponInfoItemData
import com.torronor.majica.domain2.model.coupon.CouponInfoStore
import com.torronor.majica.domain2.model.coupon.CouponInfoGenre
import com.torronor.majica.features.home.tabcoupon.CouponTabUI
import com.torronor.majica.features.homepopup.args.ForceUpdateDataItem
import com.torronor.majica.features.homepopup.args.NoticeDataItem
import com.torronor.majica.navigator.args.CouponDetailArgs
import com.torronor.majica.navigator.args.SearchStoreArgs
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.IDN
import java.net.InetAddress
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.shared.PasswordValidator
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import okio.Buffer

open class AppUtils {

    companion object {
        @JvmField
        val INSTANCE = AppUtils()

        /** Box, label and hint colours of a field that is valid (true) or not (false). */
        @JvmStatic
        fun setHintColors(layout: TextInputLayout, isValid: Boolean) = setValidState(layout, isValid)

        /** As setHintColors, with the invalid hint colour for an empty invalid field. */
        @JvmStatic
        fun updateInputState(layout: TextInputLayout, isValid: Boolean) = setInputState(layout, isValid)

        /**
         * Only the first coupon of the detail is carried into the arguments; see
         * CouponDetail.toCouponDetailArgs.
         */
        @JvmStatic
        fun toCouponDetailArgs(detail: CouponDetail): CouponDetailArgs = detail.toCouponDetailArgs()

        /**
         * Returns an empty string for null or for input too short to slice; see the top-level
         * formatDateTime.
         */
        @JvmStatic
        fun formatDateTime(s: String?): String = app.util2.formatDateTime(s)

        @JvmStatic
        fun toStore(store: CouponInfoStore): Store = store.toStore()

        /** A coupon genre as its tab (index, code, title). */
        @JvmStatic
        fun toTabUI(genre: CouponInfoGenre?): CouponTabUI = requireNotNull(genre).let { CouponTabUI(it.index, it.code, it.title) }

        /**
         * Html.fromHtml with flags 0, so the legacy HTML mode applies.
         */
        @JvmStatic
        fun fromHtml(html: String): Spanned = html.toHtmlSpanned()

        @JvmStatic
        fun toSearchStoreArg(store: Store): SearchStoreArgs = store.toSearchStoreArgs

        /**
         * The detail is returned unchanged unless the flow's first replayed state is Loaded or
         * Updated.
         */
        @JvmStatic
        fun mergeCouponShare(
            fragment: Fragment,
            stateCouponShareFlow: SharedFlow<*>,
            couponDetailEvent: CouponDetail
        ): CouponDetail = fragment.mergeSharedCoupons(stateCouponShareFlow, couponDetailEvent)

        /**
         * Installs both a done-action listener and a focus-lost listener on the field, replacing
         * any listeners of those two kinds it had.
         */
        @JvmStatic
        fun setEditorActions(editText: EditText, action: () -> Unit) = editText.setOnDoneListener(action)

        /** The channel as a flow that may be collected again after a cancelled collection. */
        @JvmStatic
        fun <T> toFlow(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()

        @JvmStatic
        fun <T> asStateFlow(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

        @JvmStatic
        fun <T, R> flatMapConcat(flow: Flow<T>, transform: suspend (T) -> Flow<R>): Flow<R> =
            flow.flatMapConcat(transform)

        /**
         * The block must keep the producer open, typically with awaitClose, until the callback is
         * unregistered.
         */
        @JvmStatic
        fun <T> callbackFlow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> =
            kotlinx.coroutines.flow.callbackFlow(block)

        /** Emits every value of flow into collector. */
        @JvmStatic
        suspend fun <T> collectOrThrow(collector: FlowCollector<T>, flow: Flow<T>) = collector.emitAll(flow)

        /** An AppsFlyer event, as AppsFlyerTracker.trackEvent sends it. */
        @JvmStatic
        fun trackEvent(fragment: Fragment, eventName: String, values: Map<*, *>?, mask: Int) =
            AppsFlyerTracker.trackEvent(fragment, eventName, values, mask)

        /** The view of the tab at index, or null when there is no such tab. */
        @JvmStatic
        fun findTabAt(layout: TabLayout, index: Int): TabLayout.TabView? = layout.getTabAt(index)?.view

        /**
         * The requests follow the fragment's lifecycle, so loads started through this manager stop
         * when the fragment does.
         */
        @JvmStatic
        fun getFragmentRequestManager(fragment: Fragment): RequestManager = Glide.with(fragment)

        /** A mobile number as the phone screens take it: 11 half-width digits. */
        @JvmStatic
        fun isValidPhoneNumber(phone: String): Boolean = PasswordValidator.phoneNumberRegex.matches(phone)
    }
}

/**
 * Parses input[pos, limit) as IPv6 text into 16 bytes, or returns null when it is malformed.
 * Groups are written in order from index 0, and a "::" records where zeros belong, so the tail can
 * be shifted right at the end. Example "::1": the marker sets b and compress to 2, group "1" fills
 * bytes 2–3, then those two bytes move to 14–15 and 2–13 are zeroed.
 */
fun decodeIpv6(input: String, pos: Int, limit: Int): InetAddress? {
    val address = ByteArray(16)
    var i = pos
    // Byte index just after the "::" marker, or -1 while no marker has been seen.
    var compress = -1
    // Start of the hex group being read; the embedded IPv4 branch also reuses it to re-read that
    // same text as a decimal octet.
    var groupOffset = -1
    var b = 0
    while (i < limit) {
        // Sixteen bytes already filled while input remains means there are too many groups.
        if (b == 16) {
            return null
        }
        val afterColons = i + 2
        if (afterColons <= limit && input.startsWith("::", i)) {
            // The compression marker may appear only once.
            if (compress != -1) {
                return null
            }
            // The marker takes a two-byte slot, so compress points past it and the groups after it
            // land behind that slot.
            b += 2
            compress = b
            // A trailing "::" ends the address, and the zero fill below supplies the rest.
            if (afterColons == limit) {
                break
            }
            groupOffset = afterColons
        } else {
            // Before the first group no separator is expected; after it each group must follow ":"
            // or switch to IPv4 at ".".
            if (b != 0) {
                if (input.startsWith(":", i)) {
                    i++
                } else if (input.startsWith(".", i)) {
                    // The last group read is the first octet of an embedded IPv4 address.
                    val addressOffset = b - 2
                    // The four decimal octets overwrite the two bytes the hex parse just wrote and
                    // then take two more bytes.
                    var octetIndex = addressOffset
                    var ipv4Pos = groupOffset
                    var ipv4Decoded: Boolean
                    // Reads dot-separated decimal octets from groupOffset until the input ends; it
                    // succeeds only if exactly four were written.
                    while (true) {
                        if (ipv4Pos < limit) {
                            if (octetIndex == 16) {
                                ipv4Decoded = false
                                break
                            }
                            // Every octet after the first must be preceded by a dot.
                            if (octetIndex != addressOffset) {
                                if (input[ipv4Pos] != '.') {
                                    ipv4Decoded = false
                                    break
                                }
                                ipv4Pos++
                            }
                            var value = 0
                            var invalid = false
                            var j = ipv4Pos
                            while (j < limit) {
                                val c = input[j]
                                if (c < '0' || c > '9') {
                                    break
                                }
                                // Leading zeros are not allowed.
                                if (value == 0 && ipv4Pos != j) {
                                    invalid = true
                                    break
                                }
                                // Example "255" gives 2, then 25, then 255; "256" passes 255 and
                                // is rejected.
                                value = value * 10 + c.code - '0'.code
                                if (value > 255) {
                                    invalid = true
                                    break
                                }
                                j++
                            }
                            // An empty octet, as in "1..2", fails here.
                            if (invalid || j - ipv4Pos == 0) {
                                ipv4Decoded = false
                                break
                            }
                            address[octetIndex++] = value.toByte()
                            ipv4Pos = j
                        } else {
                            ipv4Decoded = octetIndex == addressOffset + 4
                            break
                        }
                    }
                    if (!ipv4Decoded) {
                        return null
                    }
                    // Net gain of two bytes: the IPv4 part takes four, of which two were already
                    // counted for the overwritten group.
                    b += 2
                    // The IPv4 part must be the last one, so parsing stops here.
                    break
                } else {
                    return null
                }
            }
            // Also reached at the very start, where b is 0 and the first group begins at i.
            groupOffset = i
        }
        i = groupOffset
        var value = 0
        while (i < limit) {
            val hexDigit = when (val c = input[i]) {
                in '0'..'9' -> c - '0'
                in 'a'..'f' -> c - 'a' + 10
                in 'A'..'F' -> c - 'A' + 10
                else -> -1
            }
            if (hexDigit == -1) {
                break
            }
            // Shifting by 4 per digit; more than four digits are rejected below, so value never
            // exceeds 16 bits.
            value = (value shl 4) + hexDigit
            i++
        }
        val groupLength = i - groupOffset
        if (groupLength == 0 || groupLength > 4) {
            return null
        }
        // Big-endian: the high byte of the group comes first.
        address[b++] = (value ushr 8 and 0xff).toByte()
        address[b++] = (value and 0xff).toByte()
    }
    // Fewer than 16 bytes are valid only when "::" stands for the missing zeros.
    if (b != 16) {
        if (compress == -1) {
            return null
        }
        // Bytes written after the marker; these move to the end of the array.
        val length = b - compress
        System.arraycopy(address, compress, address, 16 - length, length)
        // Zeroes the gap between the marker and the moved tail. Example "1::" has compress 4 and b
        // 4, so length is 0 and bytes 4–15 are zeroed.
        Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
    }
    // Java may return an Inet4Address here for IPv4-mapped input, which is why toCanonicalHost
    // also handles a 4-byte result.
    return InetAddress.getByAddress(address)
}

suspend fun <T> emitAll(collector: FlowCollector<T>, flow: Flow<T>) {
    collector.emitAll(flow)
}

fun <T, R> flatMapConcat(flow: Flow<T>, transform: suspend (T) -> Flow<R>): Flow<R> {
    return flow.flatMapConcat(transform)
}

@OptIn(FlowPreview::class)
fun <T, R> flatMapMerge(flow: Flow<T>, transform: suspend (T) -> Flow<R>): Flow<R> {
    return flow.flatMapMerge(transform = transform)
}

fun <T> flowOn(flow: Flow<T>, context: CoroutineContext): Flow<T> {
    // The cast throws ClassCastException for any context that is not itself a dispatcher.
    val dispatcher = context as CoroutineDispatcher
    // flowOn rejects a Job in its context, and this check reports it early with the same kind of
    // exception.
    if (dispatcher[Job] != null) {
        throw IllegalArgumentException("Flow context cannot contain job in it. Had $dispatcher")
    }
    return flow.flowOn(dispatcher)
}

fun <T> merge(vararg flows: Flow<T>): Flow<T> {
    return kotlinx.coroutines.flow.merge(*flows)
}

@OptIn(FlowPreview::class)
fun <T> produceIn(flow: Flow<T>, scope: CoroutineScope): ReceiveChannel<T> {
    return flow.produceIn(scope)
}

fun InputStream.toByteArray(): ByteArray {
    // The initial capacity is at least 8192 bytes, or larger when available() already reports more
    // buffered bytes.
    val buffer = ByteArrayOutputStream(Math.max(8192, available()))
    val bytes = ByteArray(8192)
    while (true) {
        // Reads until end of stream (-1), copying only the count actually read each time; the
        // stream is left open.
        val read = read(bytes)
        if (read < 0) {
            break
        }
        buffer.write(bytes, 0, read)
    }
    return buffer.toByteArray()
}

/**
 * Returns false, without starting anything, when no activity matches the intent; flags 0 queries
 * with no extra filtering.
 */
fun startActivityIfResolvable(context: Context, intent: Intent): Boolean {
    if (context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()) {
        context.startActivity(intent)
        return true
    }
    return false
}

/**
 * True only when notifications are enabled app-wide and the named channel is not blocked. If the
 * channel is missing or its importance is non-zero, enabled stays false before the xor and flips
 * to true. If it has importance 0, enabled becomes true and the xor turns it to false.
 */
fun Context.areNotificationsEnabled(): Boolean {
    val areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
    var enabled = false
    if (areNotificationsEnabled) {
        val notificationManager = getSystemService("notification") as NotificationManager
        val notificationChannel = notificationManager.getNotificationChannel("com.alnovan.push.channel")
        // A channel with importance 0 is blocked by the user.
        if (notificationChannel != null && notificationChannel.importance == 0) {
            enabled = true
        }
        enabled = enabled xor true
    }
    return enabled
}

/**
 * Keeps the progression's direction but uses the given magnitude, so (10 downTo 1).withStep(3)
 * steps by -3: 10, 7, 4, 1. fromClosedRange recomputes the last element so that it lies on the new
 * step.
 */
fun IntProgression.withStep(step: Int): IntProgression {
    val isPositive = step > 0
    if (!isPositive) {
        throw IllegalArgumentException("Step must be positive, was: $step.")
    }
    return IntProgression.fromClosedRange(first, last, if (this.step <= 0) -step else step)
}

/**
 * Copies the store and reservation field by field; for coupons, only the first item is converted,
 * and a null or empty coupon list gives a null coupon argument.
 */
fun CouponDetail.toCouponDetailArgs() = CouponDetailArgs(
    store = store?.let { storeDomain ->
        CouponDetailArgs.StoreArgs(
            groupId = storeDomain.groupId,
            storeId = storeDomain.storeId,
            serialStoreId = storeDomain.serialStoreId,
            name = storeDomain.name,
            shortName = storeDomain.shortName,
            businessCategory = storeDomain.businessCategory,
            favoriteFlg = storeDomain.favoriteFlg,
            useLocalImage = storeDomain.useLocalImage,
            iconPathM = storeDomain.iconPathM,
            iconPathH = storeDomain.iconPathH,
            tutorialPaths = storeDomain.tutorialPaths,
            isMyStore = storeDomain.isMyStore
        )
    },
    reserved = reserved?.let { reservedDomain ->
        CouponDetailArgs.CouponInfoReservedArgs(
            count = reservedDomain.count,
            remnant = reservedDomain.remnant,
            countPick = reservedDomain.countPick,
            countSoon = reservedDomain.countSoon,
            remnantSoon = reservedDomain.remnantSoon,
            countWelcome = reservedDomain.countWelcome,
            bubblePopMessage = reservedDomain.bubblePopMessage,
        )
    },
    coupon = coupon?.firstOrNull()?.let { data ->
        val termsArgs = data.tarmsUseMsgs?.let { termsItem ->
            CouponDetailArgs.CouponTermsItemArgs(termsItem.line1, termsItem.line2, termsItem.line3)
        }
        // A null label stays a null entry, so the list keeps its length and order.
        val labelArgs = data.labels?.map { label ->
            label?.let { CouponDetailArgs.CouponInfoItemLabelArgs(it.code, it.title, it.iconImageUrl) }
        }
        // Arguments are positional and must follow the constructor's parameter order; the leading
        // null fills its first parameter.
        CouponDetailArgs.CouponInfoItemDataArgs(
            null, data.couponId, data.couponKbn, data.serialStoreId, data.shortName, data.name,
            data.couponJanCode, data.productUrl, data.genres, data.title, data.image1, data.premiumImage,
            data.reservedStatus, data.reservedId, data.useStatus, data.endStatus, data.timeSaleFlg,
            data.timeSaleStart, data.timeSaleEnd, data.doreDemoFlg, data.itemPrice, data.discountCode,
            data.discountValue, data.couponPrice, data.couponPriceTaxIncluded, data.discountPrice,
            data.quantity, data.couponRemnant, data.start, data.end, data.oneDayFlg, termsArgs, labelArgs,
            data.startFull, data.issuedCondition, data.param1, data.param2, data.param3, data.param4,
            data.param5, data.param6, data.param7, data.param8, data.param9, data.param10, data.pickCoupon,
            data.digitalCoupon, data.expirationDate, data.statusMsg, data.type, data.typeMogiri,
            data.isBookingType, data.description, data.descriptionDetail, data.termOfUseDetail,
            data.termOfUseNotDetail, data.referenceDateTime, data.isCouponFree
        )
    }
)

/**
 * Accepts a non-negative capacity or the two negative sentinels named in the message. Any other
 * negative capacity throws before a flow is built.
 */
fun <T> buffer(flow: Flow<T>, capacity: Int): Flow<T> {
    var bufferCapacity = capacity
    var overflow = BufferOverflow.SUSPEND
    if (bufferCapacity < 0 && bufferCapacity != -2 && bufferCapacity != -1) {
        throw IllegalArgumentException(
            "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $bufferCapacity"
        )
    }
    // CONFLATED keeps only the latest value.
    if (bufferCapacity == -1) {
        overflow = BufferOverflow.DROP_OLDEST
        bufferCapacity = 0
    }
    return flow.buffer(bufferCapacity, overflow)
}

/**
 * Returns the host in one canonical spelling, or null when it cannot be one. Text with a colon is
 * parsed as IPv6, with or without square brackets. Anything else goes through IDN to ASCII, is
 * lower-cased, and must then be non-empty with no control, non-ASCII or listed delimiter
 * characters.
 */
fun String.toCanonicalHost(): String? {
    val host = this
    if (host.contains(":")) {
        val inetAddress = (
            if (host.startsWith("[") && host.endsWith("]")) {
                decodeIpv6(host, 1, host.length - 1)
            } else {
                decodeIpv6(host, 0, host.length)
            }
        ) ?: return null
        val address = inetAddress.address
        if (address.size == 16) {
            // Find the longest run of zero groups (at least two) to compress with "::".
            var longestRunOffset = -1
            var longestRunLength = 0
            var i = 0
            // Walks the address in two-byte groups, and i skips past the non-zero group that ended
            // each run.
            while (i < address.size) {
                var j = i
                while (j < 16 && address[j] == 0.toByte() && address[j + 1] == 0.toByte()) {
                    j += 2
                }
                val runLength = j - i
                // A run must cover at least two zero groups (four bytes). With ties, the earliest
                // run wins because the comparison is strict.
                if (runLength > longestRunLength && runLength >= 4) {
                    longestRunOffset = i
                    longestRunLength = runLength
                }
                i = j + 2
            }
            val result = Buffer()
            i = 0
            while (i < address.size) {
                // Example 2001:db8:0:0:0:0:0:1 has its run at offset 4 with length 12, giving
                // "2001:db8::1".
                if (i == longestRunOffset) {
                    result.writeByte(58)
                    i += longestRunLength
                    // A run that reaches the end needs a second byte so the text ends with the
                    // full marker, as in "1::".
                    if (i == 16) {
                        result.writeByte(58)
                    }
                    continue
                }
                if (i > 0) {
                    result.writeByte(58)
                }
                val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                // Groups are written in lower-case hex without leading zeros.
                result.writeHexadecimalUnsignedLong(group.toLong())
                i += 2
            }
            return result.readUtf8()
        }
        // Reached for an IPv4-mapped address that Java returned as 4 bytes; its dotted form is
        // returned.
        if (address.size != 4) {
            throw AssertionError("Invalid IPv6 address: '$host'")
        }
        return inetAddress.hostAddress
    }
    try {
        // IDN.toASCII throws IllegalArgumentException for names it cannot convert, which the catch
        // below turns into null.
        val lowerCaseHost = IDN.toASCII(host).lowercase(Locale.US)
        if (lowerCaseHost.isEmpty()) {
            return null
        }
        var containsInvalidChars = false
        for (c in lowerCaseHost) {
            if (c.code <= 31 || c.code >= 127 || " #%/:?@[\\]".indexOf(c) != -1) {
                containsInvalidChars = true
                break
            }
        }
        if (containsInvalidChars) {
            return null
        }
        return lowerCaseHost
    } catch (e: IllegalArgumentException) {
    }
    return null
}

inline val ContentNotificationNews.Config.ForceUpdate.toForceUpdateDataItem
    get() = ForceUpdateDataItem(
        notice = NoticeDataItem(
            contextPath = notice.contextPath,
            title = notice.title
        ),
        status = status
    )

fun <T> channelFlow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> {
    return kotlinx.coroutines.flow.channelFlow(block)
}

/**
 * Example: coerceIn(15, 1L..10L) gives 10, coerceIn(-3, 1L..10L) gives 1. An empty range throws
 * IllegalArgumentException instead of guessing.
 */
fun coerceIn(value: Long, range: ClosedRange<Long>): Long {
    if (range is ClosedFloatingPointRange<*>) {
        val floatingRange = range as ClosedFloatingPointRange<Long>
        if (floatingRange.isEmpty()) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: $floatingRange.")
        }
        return when {
            floatingRange.lessThanOrEquals(value, floatingRange.start) &&
                !floatingRange.lessThanOrEquals(floatingRange.start, value) -> floatingRange.start
            floatingRange.lessThanOrEquals(floatingRange.endInclusive, value) &&
                !floatingRange.lessThanOrEquals(value, floatingRange.endInclusive) -> floatingRange.endInclusive
            else -> value
        }
    }
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    }
    return when {
        value < range.start -> range.start
        value > range.endInclusive -> range.endInclusive
        else -> value
    }
}

/**
 * Excludes the end: until(0, 3) is 0..2. When to is Int.MIN_VALUE, to - 1 would overflow, so the
 * empty range is returned instead.
 */
fun until(from: Int, to: Int): IntRange {
    if (to <= Int.MIN_VALUE) {
        return IntRange.EMPTY
    }
    return IntRange(from, to - 1)
}

/**
 * Each new value cancels the action still running for the previous one.
 */
suspend fun <T> collectLatest(flow: Flow<T>, action: suspend (T) -> Unit) {
    flow.collectLatest(action)
}

/**
 * Only the first replayed value is read, and the cast throws if it is not a CouponShareState. For
 * Loaded or Updated states, the result keeps the event's store and reservation. Its coupons are
 * the event's first coupon followed by the shared ones whose couponId differs from it.
 */
fun Fragment.mergeSharedCoupons(
    stateCouponShareFlow: SharedFlow<*>,
    couponDetailEvent: CouponDetail
): CouponDetail {
    val shareFlow = stateCouponShareFlow
    if (shareFlow.replayCache.isNotEmpty()) {
        val iterator = shareFlow.replayCache.iterator()
        if (iterator.hasNext()) {
            val state = iterator.next() as CouponShareState
            val isLoaded = state is CouponShareState.Loaded
            if (!isLoaded && state !is CouponShareState.Updated) {
                return couponDetailEvent
            }
            // The event's first coupon comes first, followed by the other shared coupons.
            val list = ArrayList<CouponInfoItemData>()
            val firstCoupon = couponDetailEvent.coupon?.firstOrNull()
            if (firstCoupon != null) {
                list.add(firstCoupon)
            }
            var detail: CouponDetail? = null
            if (state is CouponShareState.Loaded) {
                detail = state.detail
            } else if (state is CouponShareState.Updated) {
                detail = state.detail
            }
            if (detail != null) {
                val sharedCoupons = detail.coupon
                if (sharedCoupons != null) {
                    for (sharedCoupon in sharedCoupons) {
                        // When the event has no first coupon, nothing is added, so the result
                        // carries an empty coupon list rather than null.
                        if (firstCoupon != null && sharedCoupon.couponId != firstCoupon.couponId) {
                            list.add(sharedCoupon)
                        }
                    }
                }
            }
            return CouponDetail(couponDetailEvent.store, couponDetailEvent.reserved, list)
        }
    }
    return couponDetailEvent
}

/**
 * Checks only the upper bound; a negative toIndex passes.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    return Math.hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()
}

/**
 * A StateFlow never emits two equal values in a row, so it is returned without wrapping.
 */
fun <T> distinctUntilChanged(flow: Flow<T>): Flow<T> {
    return if (flow !is StateFlow<*>) {
        flow.distinctUntilChanged()
    } else {
        flow
    }
}

/**
 * Inclusive on both ends with step -1; when from is less than to, the progression is empty.
 */
fun downTo(from: Int, to: Int): IntProgression {
    return IntProgression.fromClosedRange(from, to, -1)
}

/**
 * The pattern shows no fraction digits, so DecimalFormat rounds half-even: "12.5" gives "12". Text
 * that is not a number formats as 0. Any "." in the output, such as a locale's grouping separator,
 * becomes ",". In a US locale "1234567" gives "1,234,567".
 */
fun String.toPriceString(): String {
    val df2: NumberFormat = DecimalFormat("#,###,###,###")
    val dd = toDoubleOrNull()
    val formatted = df2.format(dd ?: 0.0)
    return formatted.replace(".", ",")
}

/**
 * Same pattern, rounding and separator replacement as toPriceString.
 */
fun String.toAmountString(): String {
    val df2: NumberFormat = DecimalFormat("#,###,###,###")
    val dd = toDoubleOrNull()
    val formatted = df2.format(dd ?: 0.0)
    return formatted.replace(".", ",")
}

/**
 * True only for 'A' through 'Z'; an index outside the string throws.
 */
fun isUpperCaseAsciiAt(s: String, index: Int): Boolean {
    val c = s[index]
    return 'A' <= c && c < '['
}

/**
 * Not clamped: fraction 0 gives start, 1 gives stop, and lerp(10, 20, 0.25) is 12.5. Values
 * outside 0..1 extrapolate.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return fraction * stop + (1.0f - fraction) * start
}

fun EditText.setOnDoneListener(action: () -> Unit) {
    setOnEditorActionListener(DoneActionListener(action))
    onFocusChangeListener = FocusLostListener(action)
}

fun <T> receiveAsFlow(channel: ReceiveChannel<T>): Flow<T> {
    return channel.receiveAsFlow()
}

/**
 * Sets stroke, label and hint colours together so all three always match the same state.
 */
fun setValidState(layout: TextInputLayout, isValid: Boolean) {
    layout.setBoxStrokeColorStateList(
        layout.context.getColorStateList(
            if (isValid) R.color.valid_m3_textfield_stroke_color else R.color.normal_m3_textfield_stroke_color
        )
    )
    layout.setHintTextColor(
        layout.context.getColorStateList(
            if (isValid) R.color.valid_m3_textfield_label_color else R.color.normal_m3_textfield_label_color
        )
    )
    layout.defaultHintTextColor = layout.context.getColorStateList(
        if (isValid) R.color.valid_m3_textfield_hint_color else R.color.normal_m3_textfield_hint_color
    )
}

fun <T> shareIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, replay: Int): SharedFlow<T> {
    return flow.shareIn(scope, started, replay)
}

/**
 * Multiplies, rotates left by 15 bits and multiplies again, keeping only the low 32 bits after
 * each product; equal inputs always give equal outputs.
 */
fun smear(hashCode: Int): Int {
    return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
}

fun <T> asSharedFlow(flow: MutableSharedFlow<T>): SharedFlow<T> {
    return flow.asSharedFlow()
}

fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> {
    return flow.stateIn(scope, started, initialValue)
}

fun <T> asStateFlow(flow: MutableStateFlow<T>): StateFlow<T> {
    return flow.asStateFlow()
}

fun <T> callbackFlow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> {
    return kotlinx.coroutines.flow.callbackFlow(block)
}

inline val Store.toSearchStoreArgs
    get() = SearchStoreArgs(
        address = address,
        businessCategory = businessCategory,
        businessGroupId = businessGroupId,
        groupId = groupId,
        iconPathH = iconPathH,
        iconPathM = iconPathM,
        index = index,
        isMyStore = isMyStore,
        markType = markType,
        name = name,
        nameKana = nameKana,
        prefId = prefId,
        serialStoreId = serialStoreId,
        shortName = shortName,
        storeId = storeId,
        useLocalImage = useLocalImage,
        zipcode = zipcode,
        favoriteFlg = favoriteFlg
    )

/**
 * Only a first character from 'a' to 'z' is upper-cased; an empty string or any other first
 * character returns the string unchanged.
 */
fun String.capitalizeAscii(): String {
    if (length == 0) {
        return this
    }
    val c = this[0]
    if ('a' <= c && c < '{') {
        return Character.toUpperCase(c) + substring(1)
    }
    return this
}

// Converts "yyyyMMddHHmm" to "yyyy/MM/dd HH:mm".
fun formatDateTime(s: String?): String {
    // Slices fixed positions, so "123456789012" gives "1234/56/78 90:12". Characters after the
    // twelfth are ignored. Input shorter than twelve characters throws inside the try and yields
    // "".
    var result = ""
    if (s == null) {
        return ""
    }
    try {
        val year = s.take(4)
        val month = s.substring(4, 6)
        val day = s.substring(6, 8)
        val hour = s.substring(8, 10)
        val minute = s.substring(10, 12)
        result = "$year/$month/$day $hour:$minute"
    } catch (e: Exception) {
    }
    return result
}

/**
 * Unlike setValidState, an invalid field that is empty gets the invalid hint colour. The layout
 * must hold an EditText, or the !! below throws.
 */
fun setInputState(layout: TextInputLayout, isValid: Boolean) {
    layout.setBoxStrokeColorStateList(
        layout.context.getColorStateList(
            if (isValid) R.color.valid_m3_textfield_stroke_color else R.color.normal_m3_textfield_stroke_color
        )
    )
    layout.setHintTextColor(
        layout.context.getColorStateList(
            if (isValid) R.color.valid_m3_textfield_label_color else R.color.normal_m3_textfield_label_color
        )
    )
    val context = layout.context
    val hintColor = if (isValid) {
        R.color.valid_m3_textfield_hint_color
    } else {
        val text: CharSequence = layout.editText!!.text
        if (text.length == 0) R.color.invalid_m3_textfield_hint_color else R.color.normal_m3_textfield_hint_color
    }
    layout.defaultHintTextColor = context.getColorStateList(hintColor)
    // The start icon tint is changed only when endIconMode is 1.
    if (layout.endIconMode == 1) {
        layout.setStartIconTintList(layout.context.getColorStateList(R.color.neutral0))
    }
}

fun String.toHtmlSpanned(): Spanned {
    return Html.fromHtml(this, 0)
}

fun checkArgument(expression: Boolean, message: String?) {
    if (!expression) {
        throw IllegalArgumentException(message)
    }
}

fun String.lowercaseAscii(): String {
    // Only 'A' through 'Z' are lowered; every other character, non-ASCII included, is copied
    // unchanged, so the length is kept.
    val builder = StringBuilder(length)
    for (i in 0 until length) {
        var c = this[i]
        if ('A' <= c && c < '[') {
            c = Character.toLowerCase(c)
        }
        builder.append(c)
    }
    return builder.toString()
}

/**
 * Throws NullPointerException carrying the fixed message when arg is null; otherwise returns it
 * unchanged.
 */
fun <T> requireNotNullArgument(arg: T): T {
    Objects.requireNonNull(arg, "Argument must not be null")
    return arg
}

/**
 * Missing values become defaults: -1 for numeric ids, empty strings for text, 0 for index, false
 * for isMyStore and true for useLocalImage. markType and nameKana are always null here.
 */
fun CouponInfoStore.toStore() = Store(
    address = address.orEmpty(),
    businessCategory = businessCategory?.toInt() ?: -1,
    businessGroupId = businessGroupId,
    groupId = groupId?.toInt() ?: -1,
    iconPathH = iconPathH,
    iconPathM = iconPathM,
    index = index ?: 0,
    isMyStore = isMyStore ?: false,
    markType = null,
    name = name.orEmpty(),
    nameKana = null,
    prefId = prefId?.toInt() ?: -1,
    serialStoreId = serialStoreId?.toInt() ?: -1,
    shortName = shortName.orEmpty(),
    storeId = storeId?.toInt() ?: -1,
    useLocalImage = useLocalImage ?: true,
    zipcode = zipcode.orEmpty(),
    favoriteFlg = favoriteFlg,
    null,
    null,
    url = url,
    null
)

/**
 * Clamps to a symmetric pair of bounds; values between them are returned unchanged.
 */
fun coerceToHalfLongRange(value: Long): Long {
    if (value < -4611686018427387903L) {
        return -4611686018427387903L
    }
    if (value > 4611686018427387903L) {
        return 4611686018427387903L
    }
    return value
}

@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R> transformLatest(flow: Flow<T>, transform: suspend FlowCollector<R>.(T) -> Unit): Flow<R> {
    return flow.transformLatest(transform)
}

/**
 * Passing false means the class is located but its static initialisers do not run. Only
 * ClassNotFoundException maps to null; other errors propagate.
 */
fun ClassLoader.tryLoadClass(fqName: String): Class<*>? {
    var loaded: Class<*>? = null
    try {
        loaded = Class.forName(fqName, false, this)
    } catch (e: ClassNotFoundException) {
    }
    return loaded
}

/**
 * Collects every value and discards it, suspending until the flow completes.
 */
suspend fun <T> collect(flow: Flow<T>) {
    flow.collect()
}

fun <T1, T2, T3, R> combine(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    transform: suspend (T1, T2, T3) -> R
): Flow<R> {
    return kotlinx.coroutines.flow.combine(flow, flow2, flow3, transform)
}

/**
 * True only on the main thread. A thread without a Looper gets null from myLooper, which never
 * equals the main looper.
 */
fun thread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

fun <T1, T2, T3, T4, R> combine(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    transform: suspend (T1, T2, T3, T4) -> R
): Flow<R> {
    return kotlinx.coroutines.flow.combine(flow, flow2, flow3, flow4, transform)
}

/**
 * Capacity 0 with DROP_OLDEST means a slow collector sees only the newest value.
 */
fun <T> conflate(flow: Flow<T>): Flow<T> {
    return buffer(flow, -1)
}

/**
 * Unlike receiveAsFlow, the resulting flow may be collected only once, and ending that collection
 * cancels the channel.
 */
fun <T> consumeAsFlow(channel: ReceiveChannel<T>): Flow<T> {
    return channel.consumeAsFlow()
}

/**
 * Returns the date as yyyy/MM/dd in the default locale. When the date is null or formatting
 * throws, it falls back to defaultValue, or to "" if that is null too.
 */
fun formatDate(date: Date?, defaultValue: String?): String {
    if (date == null) {
        if (defaultValue != null) {
            return defaultValue
        }
    } else {
        try {
            return SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            if (defaultValue != null) {
                return defaultValue
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            if (defaultValue != null) {
                return defaultValue
            }
        }
    }
    return ""
}

/**
 * Parses with Locale.JAPAN. Null, empty or unparseable text gives null; parse errors are printed,
 * not thrown.
 */
fun parseDate(s: String?, format: String): Date? {
    val isEmpty = s == null || s.length == 0
    var date: Date? = null
    if (isEmpty) {
        return null
    }
    try {
        val parsed = SimpleDateFormat(format, Locale.JAPAN).parse(s)
        if (parsed != null) {
            date = parsed
        }
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return date
}

fun EditText.setEditorActions(action: () -> Unit) = setOnDoneListener(action)

/**
 * Behaves the same as toFlow and receiveAsFlow.
 */
fun <T> asFlowNonShared(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()

/**
 * Throttling is left entirely to setThrottledClickListener.
 */
fun View.setSafeClickListener(action: () -> Unit) = setThrottledClickListener(action)
