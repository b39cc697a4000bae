/*
 * Packs the arguments for a coupon detail screen into an Android Parcel by hand and rebuilds them
 * from one. The outer type holds optional store, reserved-count, coupon and deep-link parts plus
 * one flag, and each nested type parcels its own fields. Each nullable number or boolean is
 * written as a presence int (0 for null, 1 for present) followed by the value, while strings and
 * string lists are written directly because Parcel encodes their null itself. Nested parts are
 * written into the same parcel in sequence, so the result is one flat stream. Each
 * createFromParcel must read fields in exactly the order and with the same types that the matching
 * writeToParcel writes them, or every later field is read from the wrong position.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

/**
 * Each part defaults to null and isFromCouponList defaults to true. The parcel layout is four
 * presence-prefixed parts in the order store, reserved, coupon, deepLinkArgs, then the flag as a
 * bare 1 or 0 int.
 */
data class CouponDetailArgs(
    val store: StoreArgs? = null,
    val reserved: CouponInfoReservedArgs? = null,
    val coupon: CouponInfoItemDataArgs? = null,
    val deepLinkArgs: DeepLinkArgs? = null,
    val isFromCouponList: Boolean = true,
) : Parcelable {

    /**
     * A null Int or Boolean takes one int (0) in the parcel, and a present one takes two. For
     * example, favoriteFlg = false is written as 1 then 0, and groupId = 42 as 1 then 42. A null
     * passed for favoriteFlg or useLocalImage round-trips as null, not as the false default.
     */
    data class StoreArgs(
        val groupId: Int? = null,
        val storeId: Int? = null,
        val serialStoreId: Int? = null,
        val name: String? = null,
        val shortName: String? = null,
        val businessCategory: Int? = null,
        val favoriteFlg: Boolean? = false,
        val useLocalImage: Boolean? = false,
        val iconPathM: String? = null,
        val iconPathH: String? = null,
        val tutorialPaths: List<String>? = null,
        val isMyStore: Boolean? = null,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StoreArgs> = object : Parcelable.Creator<StoreArgs> {
                // Kotlin evaluates named arguments in the order they are written at the call site,
                // so this argument list is the read order and must mirror writeToParcel. Each `if
                // (source.readInt() == 0) null else source.readInt()` first consumes the presence
                // flag and reads the value only when the flag is nonzero. For groupId = 42, the
                // first read returns 1 and the second returns 42.
                override fun createFromParcel(source: Parcel): StoreArgs {
                    return StoreArgs(
                        groupId = if (source.readInt() == 0) null else source.readInt(),
                        storeId = if (source.readInt() == 0) null else source.readInt(),
                        serialStoreId = if (source.readInt() == 0) null else source.readInt(),
                        name = source.readString(),
                        shortName = source.readString(),
                        businessCategory = if (source.readInt() == 0) null else source.readInt(),
                        favoriteFlg = if (source.readInt() == 0) null else source.readInt() != 0,
                        useLocalImage = if (source.readInt() == 0) null else source.readInt() != 0,
                        iconPathM = source.readString(),
                        iconPathH = source.readString(),
                        tutorialPaths = source.createStringArrayList(),
                        isMyStore = if (source.readInt() == 0) null else source.readInt() != 0,
                    )
                }

                // Returns an array of the requested size with every slot null, for the framework
                // to fill.
                override fun newArray(size: Int): Array<StoreArgs?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Zero means the parcelled contents carry no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here is the contract that the CREATOR above reads back, field by field.
         * Inside dest.run the receiver is the Parcel, so the bare writeInt and writeString calls
         * go to dest.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                // The smart cast on the val property lets groupId be written as a non-null Int in
                // the else branch.
                if (groupId == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(groupId)
                }

                if (storeId == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(storeId)
                }

                if (serialStoreId == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(serialStoreId)
                }

                // Strings get no presence int because writeString records null itself and
                // readString returns it.
                writeString(name)

                writeString(shortName)

                if (businessCategory == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(businessCategory)
                }

                if (favoriteFlg == null) writeInt(0)
                else {
                    writeInt(1)
                    // The boolean is stored as 1 or 0 after its presence flag, and the reader
                    // turns it back with `readInt() != 0`.
                    writeInt(if (favoriteFlg) 1 else 0)
                }

                if (useLocalImage == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(if (useLocalImage) 1 else 0)
                }

                writeString(iconPathM)
                writeString(iconPathH)

                // Parcel records a null list itself, and createStringArrayList returns null for
                // that case. Otherwise it returns a new ArrayList of the strings.
                writeStringList(tutorialPaths)

                if (isMyStore == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(if (isMyStore) 1 else 0)
                }
            }
        }
    }

    /**
     * Six nullable counters followed by one message string. Each counter uses the same
     * presence-int-then-value encoding as StoreArgs.
     */
    data class CouponInfoReservedArgs(
        val count: Int? = null,
        val remnant: Int? = null,
        val countPick: Int? = null,
        val countSoon: Int? = null,
        val remnantSoon: Int? = null,
        val countWelcome: Int? = null,
        val bubblePopMessage: String? = null,
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CouponInfoReservedArgs> =
                object : Parcelable.Creator<CouponInfoReservedArgs> {
                    // The named arguments are read top to bottom in the order writeToParcel writes
                    // them: count, remnant, countPick, countSoon, remnantSoon, countWelcome, then
                    // the message.
                    override fun createFromParcel(source: Parcel): CouponInfoReservedArgs {
                        return CouponInfoReservedArgs(
                            count = if (source.readInt() == 0) null else source.readInt(),
                            remnant = if (source.readInt() == 0) null else source.readInt(),
                            countPick = if (source.readInt() == 0) null else source.readInt(),
                            countSoon = if (source.readInt() == 0) null else source.readInt(),
                            remnantSoon = if (source.readInt() == 0) null else source.readInt(),
                            countWelcome = if (source.readInt() == 0) null else source.readInt(),
                            bubblePopMessage = source.readString(),
                        )
                    }

                    override fun newArray(size: Int): Array<CouponInfoReservedArgs?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * Order must stay in step with createFromParcel above. Adding a counter means adding it at
         * the same position on both sides.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                if (count == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(count)
                }

                if (remnant == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(remnant)
                }

                if (countPick == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(countPick)
                }

                if (countSoon == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(countSoon)
                }

                if (remnantSoon == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(remnantSoon)
                }

                if (countWelcome == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(countWelcome)
                }

                // The message string is the last item of this part. Whatever follows in the parcel
                // belongs to the next part written by the outer writeToParcel.
                writeString(bubblePopMessage)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * This part mixes Int, Long, String, Boolean, string-list and nested-object fields. The Long
     * fields itemPrice, couponPrice, couponPriceTaxIncluded and quantity go through writeLong and
     * readLong. Reading one of them with readInt would leave the stream misaligned for every field
     * after it. isCouponFree is the only non-null field and has no presence flag.
     */
    data class CouponInfoItemDataArgs(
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
        val oneDayFlg: Boolean? = false,
        val termsUseMsgs: CouponTermsItemArgs? = null,
        val labels: List<CouponInfoItemLabelArgs?>? = null,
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
        val descriptionDetail: String? = null,
        val termOfUseDetail: String? = null,
        val termOfUseNotDetail: String? = null,
        val referenceDateTime: String? = null,
        val isCouponFree: Boolean = false,
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CouponInfoItemDataArgs> =
                object : Parcelable.Creator<CouponInfoItemDataArgs> {
                    // The argument list reads every field in the order writeToParcel writes it.
                    // termsUseMsgs and each label are read by their own CREATOR from the current
                    // parcel position, right after their presence flag.
                    override fun createFromParcel(source: Parcel): CouponInfoItemDataArgs {
                        return CouponInfoItemDataArgs(
                            index = if (source.readInt() == 0) null else source.readInt(),
                            couponId = source.readString(),
                            couponKbn = if (source.readInt() == 0) null else source.readInt(),
                            serialStoreId = if (source.readInt() == 0) null else source.readInt(),
                            shortName = source.readString(),
                            name = source.readString(),
                            couponJanCode = source.readString(),
                            productUrl = source.readString(),
                            genres = source.createStringArrayList(),
                            title = source.readString(),
                            image1 = source.readString(),
                            premiumImage = source.readString(),
                            reservedStatus = if (source.readInt() == 0) null else source.readInt(),
                            reservedId = source.readString(),
                            useStatus = if (source.readInt() == 0) null else source.readInt(),
                            endStatus = if (source.readInt() == 0) null else source.readInt(),
                            timeSaleFlg = if (source.readInt() == 0) null else source.readInt() != 0,
                            timeSaleStart = source.readString(),
                            timeSaleEnd = source.readString(),
                            doreDemoFlg = if (source.readInt() == 0) null else source.readInt() != 0,
                            itemPrice = if (source.readInt() == 0) null else source.readLong(),
                            discountCode = source.readString(),
                            discountValue = if (source.readInt() == 0) null else source.readInt(),
                            couponPrice = if (source.readInt() == 0) null else source.readLong(),
                            couponPriceTaxIncluded = if (source.readInt() == 0) null else source.readLong(),
                            discountPrice = if (source.readInt() == 0) null else source.readInt(),
                            quantity = if (source.readInt() == 0) null else source.readLong(),
                            couponRemnant = if (source.readInt() == 0) null else source.readInt(),
                            start = source.readString(),
                            end = source.readString(),
                            oneDayFlg = if (source.readInt() == 0) null else source.readInt() != 0,
                            termsUseMsgs = if (source.readInt() == 0) null else CouponTermsItemArgs.CREATOR.createFromParcel(source),
                            labels = if (source.readInt() == 0) null else {
                                // This is the element count that writeToParcel writes as
                                // labels.size, right after the list's presence flag.
                                val list = source.readInt()
                                // The capacity is preset to the count. A negative count makes the
                                // ArrayList constructor throw IllegalArgumentException.
                                val array = ArrayList<CouponInfoItemLabelArgs?>(list)
                                repeat(list) {
                                    // Each element carries its own presence flag, so null entries
                                    // come back as null in the same position. For example, [A,
                                    // null] is written as 1, 2, 1, A's three strings, 0.
                                    val args =
                                        if (source.readInt() == 0) null else CouponInfoItemLabelArgs.CREATOR.createFromParcel(
                                            source
                                        )
                                    // Elements are appended in read order, so list order matches
                                    // the order they were written in.
                                    array.add(args)
                                }
                                // The filled list becomes the value of the labels argument.
                                array
                            },
                            startFull = source.readString(),
                            issuedCondition = if (source.readInt() == 0) null else source.readInt(),
                            param1 = source.readString(),
                            param2 = source.readString(),
                            param3 = source.readString(),
                            param4 = source.readString(),
                            param5 = source.readString(),
                            param6 = source.readString(),
                            param7 = source.readString(),
                            param8 = source.readString(),
                            param9 = source.readString(),
                            param10 = source.readString(),
                            pickCoupon = if (source.readInt() == 0) null else source.readInt(),
                            digitalCoupon = if (source.readInt() == 0) null else source.readInt(),
                            expirationDate = source.readString(),
                            statusMsg = source.readString(),
                            type = if (source.readInt() == 0) null else source.readInt(),
                            typeMogiri = if (source.readInt() == 0) null else source.readInt(),
                            isBookingType = if (source.readInt() == 0) null else source.readInt() != 0,
                            description = source.readString(),
                            descriptionDetail = source.readString(),
                            termOfUseDetail = source.readString(),
                            termOfUseNotDetail = source.readString(),
                            referenceDateTime = source.readString(),
                            isCouponFree = source.readInt() != 0,
                        )
                    }

                    override fun newArray(size: Int): Array<CouponInfoItemDataArgs?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        // True only when pickCoupon equals 1. A null or any other value gives false.
        val isPickCoupon: Boolean
            get() = this.pickCoupon != null && this.pickCoupon == 1

        // False for any coupon that is not a pick coupon. Otherwise it is true when genres holds
        // an element equal to "tenant". A null genres list or a list without that element gives
        // null from firstOrNull, and so false.
        val isTenant: Boolean
            get() {
                if (isPickCoupon) {
                    val tenant =
                        this.genres?.firstOrNull { it == "tenant" }
                    return !tenant.isNullOrEmpty()
                }

                return false
            }

        // Same rule as isTenant, but looking for a genre equal to "premium".
        val isPremium: Boolean
            get() {
                if (isPickCoupon) {
                    val premium =
                        this.genres?.firstOrNull { it == "premium" }
                    return !premium.isNullOrEmpty()
                }

                return false
            }

        // Prefers couponJanCode, falls back to couponId, and returns an empty string when both are
        // null. For example, couponJanCode = null and couponId = "A1" gives "A1".
        fun getCouponCode(): String {
            return this.couponJanCode ?: this.couponId ?: ""
        }

        // Writes every field in the order the CREATOR above reads it. Changing a field's type or
        // position here needs the same change there.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                if (index == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(index)
                }

                writeString(couponId)

                if (couponKbn == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(couponKbn)
                }

                if (serialStoreId == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(serialStoreId)
                }

                writeString(shortName)
                writeString(name)
                writeString(couponJanCode)
                writeString(productUrl)

                writeStringList(genres)
                writeString(title)
                writeString(image1)
                writeString(premiumImage)

                if (reservedStatus == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(reservedStatus)
                }

                writeString(reservedId)

                if (useStatus == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(useStatus)
                }

                if (endStatus == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(endStatus)
                }

                if (timeSaleFlg == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(if (timeSaleFlg) 1 else 0)
                }

                writeString(timeSaleStart)
                writeString(timeSaleEnd)

                if (doreDemoFlg == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(if (doreDemoFlg) 1 else 0)
                }

                // Price and quantity fields are 64-bit, written with writeLong after the int
                // presence flag.
                if (itemPrice == null) writeInt(0)
                else {
                    writeInt(1)
                    writeLong(itemPrice)
                }

                writeString(discountCode)

                if (discountValue == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(discountValue)
                }

                if (couponPrice == null) writeInt(0)
                else {
                    writeInt(1)
                    writeLong(couponPrice)
                }

                if (couponPriceTaxIncluded == null) writeInt(0)
                else {
                    writeInt(1)
                    writeLong(couponPriceTaxIncluded)
                }

                if (discountPrice == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(discountPrice)
                }

                if (quantity == null) writeInt(0)
                else {
                    writeInt(1)
                    writeLong(quantity)
                }

                if (couponRemnant == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(couponRemnant)
                }

                writeString(start)
                writeString(end)

                if (oneDayFlg == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(if (oneDayFlg) 1 else 0)
                }

                // The terms part is written inline into the same parcel through its own
                // writeToParcel. The reader picks it up with CouponTermsItemArgs.CREATOR.
                if (termsUseMsgs == null) writeInt(0)
                else {
                    writeInt(1)
                    termsUseMsgs.writeToParcel(dest, flags)
                }

                // The list layout is a presence flag, then the size, then per element a presence
                // flag followed by the label's three strings when present.
                if (labels == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(labels.size)
                    // The qualified `this@CouponInfoItemDataArgs` is needed because inside
                    // dest.run plain `this` is the Parcel, not the coupon.
                    for (label in this@CouponInfoItemDataArgs.labels!!) {
                        if (label == null) writeInt(0)
                        else {
                            writeInt(1)
                            label.writeToParcel(dest, flags)
                        }
                    }
                }

                writeString(startFull)

                if (issuedCondition == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(issuedCondition)
                }

                // Param 1-10
                writeString(param1)
                // The ten parameter strings are written in numeric order, which is the order the
                // reader assigns param1 through param10.
                writeString(param2)
                writeString(param3)
                writeString(param4)
                writeString(param5)
                writeString(param6)
                writeString(param7)
                writeString(param8)
                writeString(param9)
                writeString(param10)

                // pickCoupon is parcelled as a plain nullable Int, and isPickCoupon, isTenant and
                // isPremium are computed from it after reading. They are not written themselves.
                if (pickCoupon == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(pickCoupon)
                }

                if (digitalCoupon == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(digitalCoupon)
                }

                writeString(expirationDate)
                writeString(statusMsg)

                if (type == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(type)
                }

                if (typeMogiri == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(typeMogiri)
                }

                if (isBookingType == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(if (isBookingType) 1 else 0)
                }

                writeString(description)
                writeString(descriptionDetail)
                writeString(termOfUseDetail)
                writeString(termOfUseNotDetail)
                writeString(referenceDateTime)

                // isCouponFree is non-null, so it is written as a bare 1 or 0 with no presence
                // flag. The reader uses `readInt() != 0` directly.
                writeInt(if (isCouponFree) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Three nullable strings with no presence flags, since writeString and readString carry null
     * themselves. Each non-null entry in the coupon's labels list is parcelled with this layout.
     */
    data class CouponInfoItemLabelArgs(
        val code: String? = null,
        val title: String? = null,
        val iconImageUrl: String? = null,
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CouponInfoItemLabelArgs> =
                object : Parcelable.Creator<CouponInfoItemLabelArgs> {
                    // Reads code, title and iconImageUrl in that order, matching writeToParcel
                    // below.
                    override fun createFromParcel(source: Parcel): CouponInfoItemLabelArgs {
                        return CouponInfoItemLabelArgs(
                            code = source.readString(),
                            title = source.readString(),
                            iconImageUrl = source.readString(),
                        )
                    }

                    override fun newArray(size: Int): Array<CouponInfoItemLabelArgs?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order code, title, iconImageUrl must match createFromParcel above.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeString(code)
                writeString(title)
                writeString(iconImageUrl)
            }
        }
    }

    /**
     * Three nullable strings, parcelled in order with no presence flags. The coupon part embeds
     * one of these after its own presence flag.
     */
    data class CouponTermsItemArgs(
        val line1: String? = null,
        val line2: String? = null,
        val line3: String? = null,
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CouponTermsItemArgs> =
                object : Parcelable.Creator<CouponTermsItemArgs> {
                    // Reads line1, line2, line3 in the order writeToParcel writes them.
                    override fun createFromParcel(source: Parcel): CouponTermsItemArgs {
                        return CouponTermsItemArgs(
                            line1 = source.readString(),
                            line2 = source.readString(),
                            line3 = source.readString(),
                        )
                    }

                    override fun newArray(size: Int): Array<CouponTermsItemArgs?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order line1, line2, line3 must match the reader above.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeString(line1)
                writeString(line2)
                writeString(line3)
            }
        }
    }

    /**
     * This is the entry point the framework uses to rebuild the whole argument set. Each nested
     * part is read by its own CREATOR from the same parcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponDetailArgs> =
            object : Parcelable.Creator<CouponDetailArgs> {
                // For each part the presence int is consumed first, and the part is read only when
                // that int is nonzero. For example, with store absent and reserved present, the
                // stream starts 0, 1, then the reserved counters. The final int becomes
                // isFromCouponList, where any nonzero value reads as true.
                override fun createFromParcel(source: Parcel): CouponDetailArgs {
                    return CouponDetailArgs(
                        store = if (source.readInt() == 0) null else StoreArgs.CREATOR.createFromParcel(
                            source
                        ),
                        reserved = if (source.readInt() == 0) null else CouponInfoReservedArgs.CREATOR.createFromParcel(
                            source
                        ),
                        coupon = if (source.readInt() == 0) null else CouponInfoItemDataArgs.CREATOR.createFromParcel(
                            source
                        ),
                        deepLinkArgs = if (source.readInt() == 0) null else DeepLinkArgs.CREATOR.createFromParcel(
                            source
                        ),
                        isFromCouponList = source.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<CouponDetailArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }


    /**
     * Zero means the parcelled contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the parts in the same order the outer createFromParcel reads them: store, reserved,
     * coupon, deepLinkArgs, flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (store == null) writeInt(0)
            else {
                writeInt(1)
                // `this` inside run is the Parcel, so the nested part writes into the same parcel
                // as dest.
                store.writeToParcel(this, flags)
            }

            if (reserved == null) writeInt(0)
            else {
                writeInt(1)
                reserved.writeToParcel(this, flags)
            }

            if (coupon == null) writeInt(0)
            else {
                writeInt(1)
                coupon.writeToParcel(this, flags)
            }

            if (deepLinkArgs == null) writeInt(0)
            else {
                writeInt(1)
                deepLinkArgs.writeToParcel(this, flags)
            }

            // The flag is non-null and written without a presence int, so it is always the last
            // int of this object's data.
            writeInt(if (isFromCouponList) 1 else 0)
        }
    }
}
