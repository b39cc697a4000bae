/*
 * HomeInformation bundles a home-screen payload made of nullable strings, objects and lists, and
 * copies it to and from an Android Parcel by hand. writeToParcel and Creator.createFromParcel must
 * match field for field. Strings are written as they are. Each nullable object gets a presence int
 * before it. Each list gets a presence int, then its size, then its elements. Adding, removing or
 * moving a field means changing both methods at the same position, in the same order as the
 * constructor parameters. getNotice turns the first notice into display text.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Constructor parameter order is part of the parcel format, because createFromParcel passes its
 * values by position rather than by name.
 */
data class HomeInformation(
    val appTitle: String? = null,
    val card: Card? = null,
    val cardLess: CardLess? = null,
    val connect: List<Connect>? = null,
    val homeResultPopup: HomeResultPopup? = null,
    val cooperationPopup: CooperationPopup? = null,
    val firstName: String? = null,
    val goodValue: GoodValueHomeResult? = null,
    val lastName: String? = null,
    val majica: MajicaHomeResult? = null,
    val majica1: Majica1? = null,
    val majitan: Majitan? = null,
    val menu: MenuData? = null,
    val moneyCharge: MoneyCharge? = null,
    val nMarks: List<NMark>? = null,
    val parking: List<ParkingInformation>? = null,
    val pass: Pass? = null,
    val priceScan: PriceScan? = null,
    val profile: ProfileHomeResult? = null,
    val status: String? = null,
    val unavailable: List<UnavailableHomeResult>? = null,
    val visitorMember: VisitorMember? = null,
    val visitor2Member: Visitor2Member? = null,
    val banner: HomeBanner? = null,
    val notices: List<HomeNotice>? = null,
    val bannerInformationList: List<BannerInformation>? = null,
    val appsFlyer: AppsFlyer? = null,
    val flyer: Flyer? = null,
) : Parcelable {

    /**
     * Writes every field in declaration order. The incoming flags are not passed on; nested
     * objects always receive 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appTitle)
        // The elvis branch runs only when card is null. The run block ends in writeToParcel, which
        // returns Unit and so is never null. A present card writes 1 and then its own fields; a
        // null card writes just 0. If the block's last expression could be null, both markers
        // would be written and the reader would fall out of step.
        card?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        cardLess?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // A list of two Connect items writes 1, 2 and then both items. An empty list writes 1, 0,
        // so on reading an empty list stays distinct from a null one.
        connect?.run {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            this.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        homeResultPopup?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        cooperationPopup?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // Plain strings get no presence marker because Parcel.writeString records null itself, so
        // readString on the other side returns null directly.
        parcel.writeString(firstName)
        goodValue?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(lastName)
        majica?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        majica1?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        majitan?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        menu?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        moneyCharge?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        nMarks?.run {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            this.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        parking?.run {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            this.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        pass?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        priceScan?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        profile?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // status sits between profile and unavailable. The reader must call readString at exactly
        // this point, or every later field is misread.
        parcel.writeString(status)
        unavailable?.run {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            this.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        visitorMember?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        visitor2Member?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        banner?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        notices?.run {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            this.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        bannerInformationList?.run {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            this.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        appsFlyer?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        flyer?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    /**
     * Returns 0, so this object reports no special contents such as file descriptors to the
     * framework.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeInformation> = Creator()
    }

    class Creator : Parcelable.Creator<HomeInformation> {
        // Reads fields in the same order writeToParcel writes them; a leading 0 marks null
        override fun createFromParcel(parcel: Parcel): HomeInformation {
            // Kotlin evaluates arguments left to right, so each readString or readInt here
            // consumes the parcel in constructor-parameter order. That ordering is what keeps the
            // reads aligned with the writes.
            return HomeInformation(
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    Card.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    CardLess.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    // The count is read only after a nonzero marker. For a count of 3 the loop
                    // adds three Connect objects and stops when the counter reaches 0. A negative
                    // count makes the ArrayList constructor throw IllegalArgumentException before
                    // the loop starts.
                    var countInArray = parcel.readInt()
                    ArrayList<Connect>(countInArray).apply {
                        while (countInArray != 0) {
                            add(Connect.CREATOR.createFromParcel(parcel))
                            countInArray--
                        }
                    }
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    HomeResultPopup.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    CooperationPopup.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    GoodValueHomeResult.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    MajicaHomeResult.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    Majica1.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    Majitan.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    MenuData.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    // MoneyCharge's creator is looked up through kotlinx.parcelize's
                    // parcelableCreator instead of a direct CREATOR reference. The write side
                    // still calls MoneyCharge.writeToParcel, so both sides depend on that class's
                    // own format.
                    parcelableCreator<MoneyCharge>().createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    // Same count-then-elements pattern as connect, here for NMark. It has the same
                    // reliance on the size written immediately after the presence marker.
                    var countInArray = parcel.readInt()
                    ArrayList<NMark>(countInArray).apply {
                        while (countInArray != 0) {
                            add(NMark.CREATOR.createFromParcel(parcel))
                            countInArray--
                        }
                    }
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    var countInArray = parcel.readInt()
                    ArrayList<ParkingInformation>(countInArray).apply {
                        while (countInArray != 0) {
                            add(ParkingInformation.CREATOR.createFromParcel(parcel))
                            countInArray--
                        }
                    }
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    Pass.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    PriceScan.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    ProfileHomeResult.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    // Because status was just read as a string, this presence int belongs to the
                    // unavailable list. It is decoded with the same count loop as the other lists.
                    var countInArray = parcel.readInt()
                    ArrayList<UnavailableHomeResult>(countInArray).apply {
                        while (countInArray != 0) {
                            add(UnavailableHomeResult.CREATOR.createFromParcel(parcel))
                            countInArray--
                        }
                    }
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    VisitorMember.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    Visitor2Member.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    HomeBanner.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    // The notices list read here is the one getNotice later inspects. Only its
                    // first element matters there.
                    var countInArray = parcel.readInt()
                    ArrayList<HomeNotice>(countInArray).apply {
                        while (countInArray != 0) {
                            add(HomeNotice.CREATOR.createFromParcel(parcel))
                            countInArray--
                        }
                    }
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    var countInArray = parcel.readInt()
                    ArrayList<BannerInformation>(countInArray).apply {
                        while (countInArray != 0) {
                            add(BannerInformation.CREATOR.createFromParcel(parcel))
                            countInArray--
                        }
                    }
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    // AppsFlyer and Flyer are the last two fields written. They must be the last
                    // two read, or trailing parcel data would be assigned to the wrong field.
                    AppsFlyer.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    Flyer.CREATOR.createFromParcel(parcel)
                },
            )
        }

        /**
         * Allocates an empty array of the requested size for the framework to fill with
         * unmarshalled instances.
         */
        override fun newArray(size: Int): Array<HomeInformation?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Looks only at the first notice. With date "d" and title "t" it returns "d\nt". A null or
     * empty list, or a first notice with a blank or null date or title, gives null. Later notices
     * are never checked, even when the first one is incomplete.
     */
    fun getNotice(): String? {
        val firstNotice = notices?.firstOrNull()
        return if (
            firstNotice?.date.isNullOrBlank().not()
            && firstNotice?.title.isNullOrBlank().not()) {
            "${firstNotice?.date}\n${firstNotice?.title}"
        } else {
            // Callers must treat null as "nothing to show" rather than as an empty string.
            null
        }
    }
}
