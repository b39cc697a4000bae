/*
 * Holds the coupon tab screen's state as an immutable value and writes it into a Parcel by hand. A
 * Parcel is read by position, so writeToParcel and CREATOR.createFromParcel must handle the
 * fourteen fields in the same order. Each nullable number, boolean or CouponTabUI is preceded by a
 * presence int of 1 or 0, while strings rely on the Parcel's own null support. equals, hashCode
 * and toString are written out over every field, so a new property must be added to the
 * constructor, both parcel methods, EMPTY and those three methods together.
 */
package com.torronor.majica.features.home.tabcoupon

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class that holds the UI state for the TabCoupon feature.
 */
data class TabCouponUIState(
    val isLoading: Boolean,
    val storeName: String?,
    val time: String?,
    val countSoon: Int?,
    val couponCount: Int?,
    val remnantSoon: Int?,
    val couponExpirationTermDate: Long?,
    val currentTab: CouponTabUI?,
    val businessCategory: Int?,
    val iconPathH: String?,
    val useLocalImage: Boolean?,
    val couponTabs: List<CouponTabUI>?,
    val isForceToShowFirstTab: Boolean,
    val defaultGenre: String?
) : Parcelable {
    /**
     * Holds the parcel factory and the blank EMPTY state shared by all instances.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TabCouponUIState> = object : Parcelable.Creator<TabCouponUIState> {
            override fun createFromParcel(parcel: Parcel): TabCouponUIState {
                // Reads happen in exactly the order writeToParcel writes, and reading one field
                // out of step shifts every field after it.
                val isLoading = parcel.readInt() != 0
                val storeName = parcel.readString()
                val time = parcel.readString()
                // Each nullable int is a flag and then an optional value: a countSoon of 5 arrives
                // as the ints 1, 5, while null arrives as a single 0 and no value is consumed.
                val countSoon = if (parcel.readInt() != 0) parcel.readInt() else null
                val couponCount = if (parcel.readInt() != 0) parcel.readInt() else null
                val remnantSoon = if (parcel.readInt() != 0) parcel.readInt() else null
                // The flag is an int, but the value that follows it is a long, matching writeLong
                // on the writing side.
                val couponExpirationTermDate = if (parcel.readInt() != 0) parcel.readLong() else null
                // The tab is decoded inline from the same parcel, so CouponTabUI's own reader and
                // writer must also stay in step with each other.
                val currentTab = if (parcel.readInt() != 0) CouponTabUI.CREATOR.createFromParcel(parcel) else null
                val businessCategory = if (parcel.readInt() != 0) parcel.readInt() else null
                val iconPathH = parcel.readString()
                // Three states share two ints: null is 0, false is 1 then 0, and true is 1 then 1.
                val useLocalImage = if (parcel.readInt() != 0) parcel.readInt() != 0 else null

                // The list is a flag, a count, then that many tabs. Two tabs arrive as 1, 2, tab,
                // tab, and an empty list arrives as 1, 0, which reads back as an empty list rather
                // than null.
                val couponTabs = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<CouponTabUI>(size)
                    var i = 0
                    // The count read above decides exactly how many tabs are consumed before the
                    // trailing fields.
                    while (i != size) {
                        list.add(CouponTabUI.CREATOR.createFromParcel(parcel))
                        i++
                    }
                    list
                } else {
                    null
                }

                // Non-null flags are plain 1 or 0 ints with no presence marker.
                val isForceToShowFirstTab = parcel.readInt() != 0
                val defaultGenre = parcel.readString()

                return TabCouponUIState(
                    isLoading = isLoading,
                    storeName = storeName,
                    time = time,
                    countSoon = countSoon,
                    couponCount = couponCount,
                    remnantSoon = remnantSoon,
                    couponExpirationTermDate = couponExpirationTermDate,
                    currentTab = currentTab,
                    businessCategory = businessCategory,
                    iconPathH = iconPathH,
                    useLocalImage = useLocalImage,
                    couponTabs = couponTabs,
                    isForceToShowFirstTab = isForceToShowFirstTab,
                    defaultGenre = defaultGenre
                )
            }

            // Returns an array of nulls for the Parcelable framework to fill.
            override fun newArray(size: Int): Array<TabCouponUIState?> = arrayOfNulls(size)
        }

        /**
         * Default or empty state where most values are null and flags are false.
         */
        @JvmField
        val EMPTY: TabCouponUIState = TabCouponUIState(
                isLoading = false,
                storeName = null,
                time = null,
                countSoon = null,
                couponCount = null,
                remnantSoon = null,
                couponExpirationTermDate = null,
                currentTab = null,
                businessCategory = null,
                iconPathH = null,
                useLocalImage = false,
                couponTabs = null,
                isForceToShowFirstTab = false,
                defaultGenre = null
            )
    }

    /**
     * Returns a string representation of the state.
     */
    override fun toString(): String {
        // Lists every field by name, and couponTabs and currentTab print through their own
        // toString.
        return "TabCouponUIState(" +
                "isLoading=$isLoading, " +
                "storeName=$storeName, " +
                "time=$time, " +
                "countSoon=$countSoon, " +
                "couponCount=$couponCount, " +
                "remnantSoon=$remnantSoon, " +
                "couponExpirationTermDate=$couponExpirationTermDate, " +
                "currentTab=$currentTab, " +
                "businessCategory=$businessCategory, " +
                "iconPathH=$iconPathH, " +
                "useLocalImage=$useLocalImage, " +
                "couponTabs=$couponTabs, " +
                "isForceToShowFirstTab=$isForceToShowFirstTab, " +
                "defaultGenre=$defaultGenre)"
    }

    /**
     * Writes the object data to the parcel.
     * @param flags Parcel flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write isLoading as int (1 for true, 0 for false)
        dest.writeInt(if (isLoading) 1 else 0)

        // Write storeName
        dest.writeString(storeName)

        // Write time
        dest.writeString(time)

        // Write nullable countSoon
        if (countSoon == null) {
            // A null value writes only the 0 marker, which tells the reader to skip reading a
            // value.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // countSoon is a val, so the null check above smart-casts it to Int here.
            dest.writeInt(countSoon)
        }

        // Write nullable couponCount
        if (couponCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(couponCount)
        }

        // Write nullable remnantSoon
        if (remnantSoon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(remnantSoon)
        }

        // Write nullable couponExpirationTermDate
        if (couponExpirationTermDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written as a long to match readLong in createFromParcel.
            dest.writeLong(couponExpirationTermDate)
        }

        // Write nullable currentTab
        if (currentTab == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The tab writes its own fields straight into this parcel and passes the same flags
            // along.
            currentTab.writeToParcel(dest, flags)
        }

        // Write nullable businessCategory
        if (businessCategory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(businessCategory)
        }

        // Write nullable iconPathH
        dest.writeString(iconPathH)

        // Write nullable useLocalImage
        if (useLocalImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The boolean follows its presence marker as 1 or 0.
            dest.writeInt(if (useLocalImage) 1 else 0)
        }

        // Write nullable couponTabs list
        if (couponTabs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes first so the reader knows how many tabs to decode and can size its
            // ArrayList.
            dest.writeInt(couponTabs.size)
            for (tab in couponTabs) {
                tab.writeToParcel(dest, flags)
            }
        }

        // Write isForceToShowFirstTab
        dest.writeInt(if (isForceToShowFirstTab) 1 else 0)

        // Write defaultGenre
        dest.writeString(defaultGenre)
    }

    /**
     * Returns 0 as there are no special kinds of objects in this parcelable.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares all properties for equality, including the nullable and list fields.
     */
    override fun equals(other: Any?): Boolean {
        // The same instance is equal without comparing any fields.
        if (this === other) return true
        // Null, or any other type, is never equal.
        if (other !is TabCouponUIState) return false

        // couponTabs compares as a List, needing the same size and equal elements in the same
        // order, so the same tabs in a different order make two states differ.
        return isLoading == other.isLoading &&
                storeName == other.storeName &&
                time == other.time &&
                countSoon == other.countSoon &&
                couponCount == other.couponCount &&
                remnantSoon == other.remnantSoon &&
                couponExpirationTermDate == other.couponExpirationTermDate &&
                currentTab == other.currentTab &&
                businessCategory == other.businessCategory &&
                iconPathH == other.iconPathH &&
                useLocalImage == other.useLocalImage &&
                couponTabs == other.couponTabs &&
                isForceToShowFirstTab == other.isForceToShowFirstTab &&
                defaultGenre == other.defaultGenre
    }

    /**
     * Generates a hash code for all properties, including nullable and list fields.
     */
    override fun hashCode(): Int {
        // Folds each field as hash * 31 + part, where nulls and a false isLoading or
        // isForceToShowFirstTab give 0. useLocalImage uses Boolean's own hash, so in EMPTY the
        // only non-zero part is useLocalImage false at 1237, and EMPTY hashes to 1237 * 31^3 =
        // 36851467.
        return (((((((((((((if (isLoading) 1 else 0) * 31 +
                (storeName?.hashCode() ?: 0)) * 31 +
                (time?.hashCode() ?: 0)) * 31 +
                (countSoon?.hashCode() ?: 0)) * 31 +
                (couponCount?.hashCode() ?: 0)) * 31 +
                (remnantSoon?.hashCode() ?: 0)) * 31 +
                (couponExpirationTermDate?.hashCode() ?: 0)) * 31 +
                (currentTab?.hashCode() ?: 0)) * 31 +
                (businessCategory?.hashCode() ?: 0)) * 31 +
                (iconPathH?.hashCode() ?: 0)) * 31 +
                (useLocalImage?.hashCode() ?: 0)) * 31 +
                (couponTabs?.hashCode() ?: 0)) * 31 +
                if (isForceToShowFirstTab) 1 else 0) * 31 +
                (defaultGenre?.hashCode() ?: 0)
    }
}
