/*
 * Carries one coupon record as a set of nullable fields and lets Android components pass it around
 * as a Parcelable. writeToParcel flattens every field into the parcel in declaration order, and
 * the Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that same
 * order, so the two lists must be changed together. Nullable numbers and flags are stored as a
 * presence int followed by the value. Strings and the genre list are written without a marker.
 * Nested term and label objects are written in place by their own writeToParcel. Computed
 * properties derive a tracking id, the pick-coupon test and an active check from the stored
 * fields.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null, so callers can supply any subset by name. The generated equals,
 * hashCode and copy cover only these constructor fields, not the computed properties declared in
 * the body.
 */
data class CouponInfoItemData (
    val index: Int? = null,

    val couponId: String? = null,

    val couponKbn: Int? = null,

    val serialStoreId: Int? = null,

    val shortName: String? = null,

    val name: String? = null,

    val couponJanCode: String? = null,

    val productUrl: String? = null,

    val genres: List<String>? = null,

    val title: String? = null,

    val image1: String? = null,

    val premiumImage: String? = null,

    val reservedStatus: Int? = null,

    val reservedId: String? = null,

    val useStatus: Int? = null,

    val endStatus: Int? = null,

    val timeSaleFlg: Boolean? = null,

    val timeSaleStart: String? = null,

    val timeSaleEnd: String? = null,

    val doreDemoFlg: Boolean? = null,

    val itemPrice: Long? = null,

    val discountCode: String? = null,

    val discountValue: Int? = null,

    val couponPrice: Long? = null,

    val couponPriceTaxIncluded: Long? = null,

    val discountPrice: Int? = null,

    val quantity: Long? = null,

    val couponRemnant: Int? = null,

    val start: String? = null,

    val end: String? = null,

    val oneDayFlg: Boolean? = null,

    val tarmsUseMsgs: CouponTarmsItem? = null,

    val labels: List<CouponInfoItemLabel>? = null,

    val startFull: String? = null,

    val issuedCondition: Int? = null,

    val param1: String? = null,

    val param2: String? = null,

    val param3: String? = null,

    val param4: String? = null,

    val param5: String? = null,

    val param6: String? = null,

    val param7: String? = null,

    val param8: String? = null,

    val param9: String? = null,

    val param10: String? = null,

    val pickCoupon: Int? = null,

    val digitalCoupon: Int? = null,

    val expirationDate: String? = null,

    val statusMsg: String? = null,

    val type: Int? = null,
    val typeMogiri: Int? = null,

    val isBookingType: Boolean? = null,

    val description: String? = null,

    val termOfUseDetail: String? = null,

    val termOfUseNotDetail: String? = null,

    val referenceDateTime: String? = null
) : Parcelable{

    // Rebuilds an instance by reading values strictly in the order writeToParcel wrote them,
    // matched to the primary constructor by position. For each nullable number or flag, the first
    // readInt is a presence marker: 0 yields null and reads nothing more, while any other value is
    // followed by the real read. Booleans come back as readInt() != 0. Labels are rebuilt from a
    // count and that many items, so a count of 0 gives an empty list rather than null. One
    // misplaced read shifts every later value.
    constructor(parcel: Parcel) : this(
        (if (parcel.readInt() == 0) null else parcel.readInt()), // Int?
        parcel.readString(),
        (if (parcel.readInt() == 0) null else parcel.readInt()), // Int?
        (if (parcel.readInt() == 0) null else parcel.readInt()), // Int?
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        (if (parcel.readInt() == 0) null else parcel.readInt()), // Int?
        parcel.readString(),
        (if (parcel.readInt() == 0) null else parcel.readInt()), // Int?
        (if (parcel.readInt() == 0) null else parcel.readInt()), // Int?
        (if (parcel.readInt() == 0) null else parcel.readInt() != 0), // Boolean?
        parcel.readString(),
        parcel.readString(),
        (if (parcel.readInt() == 0) null else parcel.readInt() != 0), // Boolean?
        (if (parcel.readInt() == 0) null else parcel.readLong()), // Long?
        parcel.readString(),
        (if (parcel.readInt() == 0) null else parcel.readInt()), // Int?
        (if (parcel.readInt() == 0) null else parcel.readLong()), // Long?
        (if (parcel.readInt() == 0) null else parcel.readLong()), // Long?
        (if (parcel.readInt() == 0) null else parcel.readInt()), // Int?
        (if (parcel.readInt() == 0) null else parcel.readLong()), // Long?
        (if (parcel.readInt() == 0) null else parcel.readInt()), // Int?
        parcel.readString(),
        parcel.readString(),
        (if (parcel.readInt() == 0) null else parcel.readInt() != 0), // Boolean?
        (if (parcel.readInt() == 0) null else CouponTarmsItem.CREATOR.createFromParcel(parcel)), // CouponTarmsItem?
        (if (parcel.readInt() == 0) null else mutableListOf<CouponInfoItemLabel>().apply { val n = parcel.readInt(); for (i in 1 .. n) { add(CouponInfoItemLabel.CREATOR.createFromParcel(parcel)) } }), // MutableList<CouponInfoItemLabel>?
        parcel.readString(),
        (if (parcel.readInt() == 0) null else parcel.readInt()), // Int?
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        (if (parcel.readInt() == 0) null else parcel.readInt()), // Int?
        (if (parcel.readInt() == 0) null else parcel.readInt()), // Int?
        parcel.readString(),
        parcel.readString(),
        (if (parcel.readInt() == 0) null else parcel.readInt()), // Int?
        (if (parcel.readInt() == 0) null else parcel.readInt()), // Int?
        (if (parcel.readInt() == 0) null else parcel.readInt() != 0), // Boolean?
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * トラッキング用の識別ID（JANコード、なければクーポンID、どちらもなければ空文字）を取得する。
     */
    val couponJanCodeTracking: String get() {
        // Only null triggers the fallback. A non-null couponJanCode is returned as is even when
        // couponId is also set, and a record with only couponId set returns that id.
        return couponJanCode ?: couponId ?: ""
    }

    // もぎりクーポン（pickCoupon が 1）かの判定
    val isMogiriCoupon: Boolean
        get() = pickCoupon == 1

    /**
     * クーポンが有効かどうかチェック
     * @return true: 有効 false: 無効
     */
    val isActive: Boolean
        get() = (pickCoupon == 1 && useStatus == 1 && endStatus == 0 ||
            endStatus == 0 && useStatus == 6 ||
            pickCoupon == 0 && digitalCoupon == 1 && useStatus == 1 && endStatus == 0)

    // Emits fields in the exact sequence the Parcel constructor consumes them. Each nullable Int,
    // Long or Boolean gets a leading 1 or 0 marker. For example, useStatus = 6 is written as 1
    // then 6, while a null useStatus is a single 0. Strings go straight to writeString with no
    // marker.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }
        parcel.writeString(couponId)
        if (couponKbn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(couponKbn)
        }
        if (serialStoreId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serialStoreId)
        }
        parcel.writeString(shortName)
        parcel.writeString(name)
        parcel.writeString(couponJanCode)
        parcel.writeString(productUrl)
        // No marker is written for genres. The constructor reads this slot back with
        // createStringArrayList at the same position.
        parcel.writeStringList(genres)
        parcel.writeString(title)
        parcel.writeString(image1)
        parcel.writeString(premiumImage)
        if (reservedStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reservedStatus)
        }
        parcel.writeString(reservedId)
        if (useStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(useStatus)
        }
        if (endStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(endStatus)
        }
        // Booleans become two ints: the marker, then 1 for true or 0 for false. A false
        // timeSaleFlg is written as 1,0, while null is a lone 0, so false and null stay distinct
        // after the round trip.
        if (timeSaleFlg == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (timeSaleFlg) 1 else 0)
        }
        parcel.writeString(timeSaleStart)
        parcel.writeString(timeSaleEnd)
        if (doreDemoFlg == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (doreDemoFlg) 1 else 0)
        }
        // Long fields keep the int marker but write the value with writeLong, and the reader pairs
        // them with readLong. Writing an Int here instead would misalign every following field.
        if (itemPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(itemPrice)
        }
        parcel.writeString(discountCode)
        if (discountValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountValue)
        }
        if (couponPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(couponPrice)
        }
        if (couponPriceTaxIncluded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(couponPriceTaxIncluded)
        }
        if (discountPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountPrice)
        }
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(quantity)
        }
        if (couponRemnant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(couponRemnant)
        }
        parcel.writeString(start)
        parcel.writeString(end)
        if (oneDayFlg == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (oneDayFlg) 1 else 0)
        }
        // The nested terms object writes its own fields inline right after the marker. Its creator
        // must consume exactly those values before the label marker is read.
        if (tarmsUseMsgs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tarmsUseMsgs.writeToParcel(parcel, 0)
        }
        // Labels are written as a marker, an element count, then each label inline. Two labels,
        // for instance, give 1, 2, label, label. An empty list still writes marker 1 and count 0.
        if (labels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(labels.size)
            for (item in labels) {
                item.writeToParcel(parcel, 0)
            }
        }
        parcel.writeString(startFull)
        if (issuedCondition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(issuedCondition)
        }
        // The ten param strings occupy fixed consecutive slots, and the constructor reads ten
        // strings at the matching spot.
        parcel.writeString(param1)
        parcel.writeString(param2)
        parcel.writeString(param3)
        parcel.writeString(param4)
        parcel.writeString(param5)
        parcel.writeString(param6)
        parcel.writeString(param7)
        parcel.writeString(param8)
        parcel.writeString(param9)
        parcel.writeString(param10)
        if (pickCoupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pickCoupon)
        }
        if (digitalCoupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(digitalCoupon)
        }
        parcel.writeString(expirationDate)
        parcel.writeString(statusMsg)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        if (typeMogiri == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeMogiri)
        }
        // isBookingType uses the same marker-plus-0/1 form as the other Boolean fields and is read
        // back the same way.
        if (isBookingType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBookingType) 1 else 0)
        }
        parcel.writeString(description)
        parcel.writeString(termOfUseDetail)
        parcel.writeString(termOfUseNotDetail)
        // referenceDateTime is the last value written, so it must stay paired with the
        // constructor's final readString.
        parcel.writeString(referenceDateTime)
    }

    // Returns 0, meaning the parcel carries no file descriptors. Every field written above is a
    // number, string or nested Parcelable.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
    // looks up when unparcelling this class.
    companion object CREATOR : Parcelable.Creator<CouponInfoItemData> {
        /**
         * Delegates to the Parcel constructor, which reads from the parcel's current position.
         */
        override fun createFromParcel(parcel: Parcel): CouponInfoItemData {
            return CouponInfoItemData(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, which the framework fills
         * when reading arrays of this type.
         */
        override fun newArray(size: Int): Array<CouponInfoItemData?> {
            return arrayOfNulls(size)
        }
    }

}
