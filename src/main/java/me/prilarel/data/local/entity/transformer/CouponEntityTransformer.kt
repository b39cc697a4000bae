/*
 * Refreshes a stored coupon entity from a coupon detail popup DTO and derives its display fields.
 * updateItem copies raw values from the DTO's coupon and reserved blocks. It then computes type
 * from the entity's existing pickCoupon and typeMogiri from that type and the DTO genres, and
 * feeds both into getDescription and getTermOfUse to build the text fields. The helpers share no
 * state, but type must be computed first because every derived field depends on it.
 */
package me.prilarel.data.local.entity.transformer

import android.text.TextUtils
import java.util.Locale
import me.prilarel.data.local.entity.CouponInfoItemDataEntity
import me.prilarel.data.remote.bean.CouponDetailPopupDTO
import me.prilarel.data.util.toHtml

/**
 * Builds a refreshed copy from the DTO, keeping couponId. A missing coupon or reserved block turns
 * every field taken from it into null. The description reads time-sale and endStatus from the
 * DTO, as the copy stores them, and digitalCoupon from this entity, with null treated as 0.
 */
fun CouponInfoItemDataEntity.updateItem(dto: CouponDetailPopupDTO): CouponInfoItemDataEntity {
    // Type comes from the entity's current pickCoupon, not the DTO's, so a new pickCoupon in the
    // DTO is stored but only affects type, description and terms on the next updateItem call.
    val type = getType(this.pickCoupon)
    return copy(
        index = dto.coupon?.index,
        couponId = this.couponId,
        serialStoreId = dto.coupon?.serialStoreId,
        countSoon = dto.reserved?.countSoon,
        name = dto.coupon?.name,
        couponJanCode = dto.coupon?.couponJanCode,
        productUrl = dto.coupon?.productUrl,
        title = dto.coupon?.title,
        image1 = dto.coupon?.image1,
        useStatus = dto.coupon?.useStatus,
        endStatus = dto.coupon?.endStatus,
        timeSaleFlg = dto.coupon?.timeSaleFlg,
        timeSaleStart = dto.coupon?.timeSaleStart,
        timeSaleEnd = dto.coupon?.timeSaleEnd,
        discountCode = dto.coupon?.discountCode,
        discountValue = dto.coupon?.discountValue,
        quantity = dto.coupon?.quantity,
        couponRemnant = dto.coupon?.couponRemnant,
        start = dto.coupon?.start,
        end = dto.coupon?.end,
        oneDayFlg = dto.coupon?.oneDayFlg,
        param1 = dto.coupon?.param1,
        pickCoupon = dto.coupon?.pickCoupon,
        digitalCoupon = dto.coupon?.digitalCoupon,
        expirationDate = dto.coupon?.expirationDate,
        statusMsg = dto.coupon?.statusMsg,
        type = type,
        typeMogiri = getTypeMogiri(type, dto.coupon?.genres),
        isBookingType = type == 1234,
        bubblePopMessage = dto.reserved?.bubblePopMessage,
        description = getDescription(
            type = type,
            timeSaleFlg = dto.coupon?.timeSaleFlg,
            timeSaleStart = dto.coupon?.timeSaleStart,
            timeSaleEnd = dto.coupon?.timeSaleEnd,
            endStatus = dto.coupon?.endStatus,
            startFull = dto.coupon?.startFull,
            digitalCoupon = this.digitalCoupon ?: 0,
            param2 = dto.coupon?.param2,
            param3 = dto.coupon?.param3,
            param4 = dto.coupon?.param4,
            param5 = dto.coupon?.param5,
            param6 = dto.coupon?.param6,
            param7 = dto.coupon?.param7,
            param8 = dto.coupon?.param8,
            param9 = dto.coupon?.param9,
            param10 = dto.coupon?.param10
        ),
        termOfUseDetail = getTermOfUse(
            param2 = dto.coupon?.param2,
            param3 = dto.coupon?.param3,
            param4 = dto.coupon?.param4,
            param5 = dto.coupon?.param5,
            param6 = dto.coupon?.param6,
            param7 = dto.coupon?.param7,
            param8 = dto.coupon?.param8,
            param9 = dto.coupon?.param9,
            param10 = dto.coupon?.param10,
            typeMogiri = getTypeMogiri(type, dto.coupon?.genres),
            issuedCondition = dto.coupon?.issuedCondition,
            isCouponDetail = true
        ),
        termOfUseNotDetail = getTermOfUse(
            param2 = dto.coupon?.param2,
            param3 = dto.coupon?.param3,
            param4 = dto.coupon?.param4,
            param5 = dto.coupon?.param5,
            param6 = dto.coupon?.param6,
            param7 = dto.coupon?.param7,
            param8 = dto.coupon?.param8,
            param9 = dto.coupon?.param9,
            param10 = dto.coupon?.param10,
            typeMogiri = getTypeMogiri(type, dto.coupon?.genres),
            issuedCondition = dto.coupon?.issuedCondition,
            isCouponDetail = false
        ),
        reservedId =  dto.coupon?.reservedId,
        isActive =  dto.coupon?.isActive(),
        labels =  dto.coupon?.labels,
        tarmsUseMsgs = dto.coupon?.tarmsUseMsgs
    )
}

/**
 * Only pickCoupon 0 yields 1234; null and every other value give 4321, and updateItem treats 1234
 * as the booking type.
 */
fun getType(pickCoupon: Int?): Int {
    return when (pickCoupon) {
        0 -> 1234
        else -> 4321
    }
}

/**
 * Returns -1 for any type other than 4321, and for 4321 when genres is null or has no matching
 * genre.
 */
private fun getTypeMogiri(typeCoupon: Int, genres: List<String>?): Int {
    return when (typeCoupon) {
        4321 -> {
            // Every genre is checked case-insensitively, and each match overwrites the
            // accumulator, so the last match wins: ["Tenant", "PREMIUM"] gives 2 and ["premium",
            // "tenant", "food"] gives 3.
            return genres?.fold(-1) { acc, item ->
                when (item.lowercase(Locale.ROOT)) {
                    "premium" -> 2
                    "tenant" -> 3
                    else -> acc
                }
            } ?: -1
        }
        else -> -1
    }
}

fun getDescription(
    type: Int,
    timeSaleFlg: Boolean?,
    timeSaleStart: String?,
    timeSaleEnd: String?,
    endStatus: Int?,
    startFull: String?,
    digitalCoupon: Int = 0,
    param2: String?, param3: String?, param4: String?, param5: String?, param6: String?,
    param7: String?, param8: String?, param9: String?, param10: String?,
): String {
    // Type 1234 yields a time-sale or reservation-start line; any other type hands param2 to
    // param10 to toHtml instead.
    return if (type == 1234) {
        // Time sale takes precedence, so the reservation check is skipped when timeSaleFlg is
        // true. The reservation line needs endStatus exactly 0, a non-empty startFull and
        // digitalCoupon above 0; for example, endStatus 0 with digitalCoupon 0 gives an empty
        // description.
        if (timeSaleFlg == true) {
            "タイムセール：$timeSaleStart 〜 $timeSaleEnd".toHtml()
        } else if (endStatus != null && endStatus == 0 && !TextUtils.isEmpty(startFull) && digitalCoupon > 0) {
            "予約受付開始：$startFull".toHtml()
        } else {
            ""
        }
    } else {
        toHtml(param2, param3, param4, param5, param6, param7, param8, param9, param10)
    }
}

/**
 * Terms are built only for typeMogiri 2 and 3; -1 and any other value return the empty string.
 * isCouponDetail chooses between the fixed usage notices and the shorter form.
 */
private fun getTermOfUse(
    param2: String?, param3: String?, param4: String?, param5: String?, param6: String?,
    param7: String?, param8: String?, param9: String?, param10: String?, typeMogiri: Int, issuedCondition: Int?, isCouponDetail: Boolean
): String {
    var termOfUse = ""
    when (typeMogiri) {
        // The order is param2 to param4, then a newline, then a store-only note whose name comes
        // from a default-constructed StoreDTO. Last comes the usage notice, or outside detail,
        // param5 to param10 nested through toHtml.
        2 -> {
            termOfUse = toHtml(
                param2,
                param3,
                param4,
                "\n",
                "※ ${CouponDetailPopupDTO.StoreDTO().shortName}店のみ有効",
                if (isCouponDetail) "※「使う」ボタンをタップした当日限り利用可\n※クーポン利用時に店員へ「クーポン使用」と伝え、画面を提示してください。" else toHtml(param5, param6, param7, param8, param9, param10)
            )
        }
        // This layout omits param2 and adds an issue-limit line: issuedCondition 1 means once per
        // person, 2 means once per person per day, and anything else, null included, gives an
        // empty string.
        3 -> {
            termOfUse = toHtml(
                param3,
                param4,
                param5,
                param6,
                param7,
                param8,
                param9,
                param10,
                when (issuedCondition) {
                    1 -> "※お１人様1回のみ有効"
                    2 -> "※お１人様1日1回のみ有効"
                    else -> ""
                },
                if(isCouponDetail) "※「使う」ボタンをタップした当日限り（利用店舗営業時間）利用可\n※クーポン利用時に店員へ「クーポン使用」と伝え、画面を提示してください。" else ""
            )
        }
    }
    return termOfUse
}
