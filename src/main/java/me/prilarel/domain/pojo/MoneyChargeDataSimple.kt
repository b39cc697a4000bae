/*
 * Holds the optional fields of a money charge screen and flattens them into an Android Parcel.
 * writeToParcel writes the six strings first. It then writes each nested object behind a presence
 * marker, the tutorial path list, and the banner list with an item count. CREATOR.createFromParcel
 * reads the same values back in the same order and passes them to the constructor. The write and
 * read sequences must stay in step, because adding, removing or reordering a field on one side
 * only shifts every later read.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MoneyChargeDataSimple(
        val status: String? = null,
        val statusMessage: String? = null,
        val url: String? = null,
        val tutorialUrl: String? = null,
        val title: String? = null,
        val description: String? = null,
        val amountList: MoneyAmountList? = null,
        val useDescriptionData: UseDescriptionData? = null,
        val authentication: AuthenticationData? = null,
        val tutorialPaths: List<String>? = null,
        val tooltip: Tooltip? = null,
        val landingPage: LandingPageCharge? = null,
        val types: ChargeType? = null,
        val banner: List<BannerSimple>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go in constructor order without a marker, since writeString accepts null and
        // readString returns it.
        parcel.writeString(status)
        parcel.writeString(statusMessage)
        parcel.writeString(url)
        parcel.writeString(tutorialUrl)
        parcel.writeString(title)
        parcel.writeString(description)
        // Each nullable nested value is preceded by a marker: 1 when present, 0 when null
        if (amountList != null) {
            parcel.writeInt(1)
            amountList.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (useDescriptionData != null) {
            parcel.writeInt(1)
            useDescriptionData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (authentication != null) {
            parcel.writeInt(1)
            authentication.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // writeStringList handles null on its own, so this list has no separate marker, and
        // createStringArrayList reads it back as an ArrayList or null.
        parcel.writeStringList(tutorialPaths)
        if (tooltip != null) {
            parcel.writeInt(1)
            tooltip.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (landingPage != null) {
            parcel.writeInt(1)
            landingPage.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (types != null) {
            parcel.writeInt(1)
            types.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // After the marker, the banner list writes its count. A two-item list writes 1, 2 and then
        // both banners, while an empty list writes 1, 0 and no items.
        if (banner != null) {
            parcel.writeInt(1)
            parcel.writeInt(banner.size)
            for (item in banner) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoneyChargeDataSimple> {
        /**
         * Each readInt consumes one presence marker from writeToParcel. A nonzero value means the
         * nested object follows and its creator reads it; zero leaves the field null.
         */
        override fun createFromParcel(parcel: Parcel): MoneyChargeDataSimple {
            return MoneyChargeDataSimple(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcelableCreator<MoneyAmountList>().createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcelableCreator<UseDescriptionData>().createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) AuthenticationData.CREATOR.createFromParcel(parcel) else null,
                    parcel.createStringArrayList(),
                    if (parcel.readInt() != 0) parcelableCreator<Tooltip>().createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) LandingPageCharge.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) ChargeType.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) {
                        // size counts down to zero, so a count of 3 reads three banners from the
                        // parcel in sequence.
                        var size = parcel.readInt()
                        val banners = ArrayList<BannerSimple>(size)
                        while (size != 0) {
                            banners.add(BannerSimple.CREATOR.createFromParcel(parcel))
                            size--
                        }
                        banners
                    } else null)
        }

        /**
         * Returns an array of the requested length filled with null, as the Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<MoneyChargeDataSimple?> {
            return arrayOfNulls(size)
        }
    }
}
