/*
 * Defines the item types of a list as a sealed Parcelable hierarchy: a group header, a menu entry
 * and a card and rank summary. Each variant hand-writes equals, hashCode and toString over all of
 * its constructor properties. Each also hand-writes a Parcel round trip whose Creator is exposed
 * as a static CREATOR. Nullable numbers and enums are written as an int flag (0 absent, 1 present)
 * followed by the value. Each creator reads fields in exactly the write order, so adding or
 * reordering a field means changing both writeToParcel and createFromParcel together.
 */
package com.torronor.majica.features.home.tabmypage

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.domain2.model.mypage.InformationMajica.Rank

/**
 * Being sealed, every subclass is declared here, so a Kotlin when over these items can be
 * exhaustive.
 */
sealed class MyPageUiItem() : Parcelable {
    class GroupMenu(val id: String, val title: String) : MyPageUiItem() {
        override fun toString(): String {
            return "GroupMenu(id=$id, title=$title)"
        }

        /**
         * Returns 0 because the parcel holds only strings and primitives, never file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GroupMenu) return false

            // Equality needs both id and title to match, in step with hashCode below.
            if (id != other.id) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines field hashes as 31 * id.hashCode() + title.hashCode(), so items that are
            // equal always hash equally.
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                // The creator reads id first and title second, so this write order must not
                // change.
                writeString(id)
                writeString(title)
            }
        }

        class GroupMenuCreator : Parcelable.Creator<GroupMenu> {
            override fun createFromParcel(source: Parcel): GroupMenu {
                // The non-null assertions hold for parcels from writeToParcel, because both
                // properties are non-null when written.
                return GroupMenu(
                    id = source.readString()!!,
                    title = source.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<out GroupMenu?> {
                return arrayOfNulls<GroupMenu>(size)
            }
        }

        companion object {
            /**
             * JvmField makes CREATOR a static Java field, which is where the Android Parcelable
             * machinery looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<GroupMenu> = GroupMenuCreator()
        }
    }

    class Menu(
        val id: String,
        val title: String,
        val icon: Int?,
        val iconPath: String?,
        val pathOrLink: String?,
        val isVisible: Boolean,
    ) : MyPageUiItem() {
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + (iconPath?.hashCode() ?: 0)
            result = 31 * result + (pathOrLink?.hashCode() ?: 0)
            // The Boolean contributes 1 or 0, so two menus differing only in visibility hash
            // differently.
            result = 31 * result + (if (isVisible) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Menu(id=$id, title=$title, icon=$icon, iconPath=$iconPath, pathOrLink=$pathOrLink, isVisible=$isVisible)"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Menu) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (icon != other.icon) return false
            if (iconPath != other.iconPath) return false
            if (pathOrLink != other.pathOrLink) return false
            if (isVisible != other.isVisible) return false

            return true
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(id)
                writeString(title)
                // Present icons write flag 1 and then the value, so icon = 5 gives the ints 1, 5.
                // Null writes just 0. The elvis branch runs only for null, because also returns
                // the non-null icon.
                icon?.also {
                    writeInt(1)
                    writeInt(it)
                } ?: writeInt(0)
                // writeString accepts null directly, so the nullable strings need no presence
                // flag.
                writeString(iconPath)
                writeString(pathOrLink)
                writeInt(if (isVisible) 1 else 0)
            }
        }

        class MenuCreator : Parcelable.Creator<Menu> {
            override fun createFromParcel(source: Parcel): Menu {
                // Each flag readInt happens before its value readInt, mirroring writeToParcel. A
                // flag of 0 yields null without consuming any value.
                return Menu(
                    id = source.readString()!!,
                    title = source.readString()!!,
                    icon = if (source.readInt() == 0) null else source.readInt(),
                    iconPath = source.readString(),
                    pathOrLink = source.readString(),
                    isVisible = source.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<out Menu?> {
                return arrayOfNulls<Menu>(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Menu> = MenuCreator()
        }
    }

    class CardNRank(
        val majicaNumber: String?,
        val pinNumber: String?,
        val currentRank: Rank?,
        val nextCurrentYearRank: Rank?,
        val nextNextYearRank: Rank?,
        val purchaseToUnlockNextLevel: Int?,
        val targetPeriodStartDate: Long?,
        val targetPeriodEndDate: Long?,
    ) : MyPageUiItem() {
        override fun toString(): String {
            return "CardNRank(majicaNumber=$majicaNumber, pinNumber=$pinNumber, currentRank=$currentRank, nextCurrentYearRank=$nextCurrentYearRank, nextNextYearRank=$nextNextYearRank, purchaseToUnlockNextLevel=$purchaseToUnlockNextLevel, targetPeriodStartDate=$targetPeriodStartDate, targetPeriodEndDate=$targetPeriodEndDate)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardNRank) return false

            if (majicaNumber != other.majicaNumber) return false
            if (pinNumber != other.pinNumber) return false
            if (currentRank != other.currentRank) return false
            if (nextCurrentYearRank != other.nextCurrentYearRank) return false
            if (nextNextYearRank != other.nextNextYearRank) return false
            if (purchaseToUnlockNextLevel != other.purchaseToUnlockNextLevel) return false
            if (targetPeriodStartDate != other.targetPeriodStartDate) return false
            if (targetPeriodEndDate != other.targetPeriodEndDate) return false

            return true
        }

        override fun hashCode(): Int {
            // Null fields count as 0, so a CardNRank with every field null hashes to 0.
            var result = majicaNumber?.hashCode() ?: 0
            result = 31 * result + (pinNumber?.hashCode() ?: 0)
            result = 31 * result + (currentRank?.hashCode() ?: 0)
            result = 31 * result + (nextCurrentYearRank?.hashCode() ?: 0)
            result = 31 * result + (nextNextYearRank?.hashCode() ?: 0)
            result = 31 * result + (purchaseToUnlockNextLevel?.hashCode() ?: 0)
            result = 31 * result + (targetPeriodStartDate?.hashCode() ?: 0)
            result = 31 * result + (targetPeriodEndDate?.hashCode() ?: 0)
            return result
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(majicaNumber)
                writeString(pinNumber)
                // Ranks travel as their enum name and are rebuilt with Rank.valueOf. A name with
                // no matching constant throws IllegalArgumentException while reading.
                if (currentRank == null) writeInt(0)
                else {
                    writeInt(1)
                    writeString(currentRank.name)
                }
                if (nextCurrentYearRank == null) writeInt(0)
                else {
                    writeInt(1)
                    writeString(nextCurrentYearRank.name)
                }
                if (nextNextYearRank == null) writeInt(0)
                else {
                    writeInt(1)
                    writeString(nextNextYearRank.name)
                }
                // Int and Long values use the same flag-then-value layout as the ranks, each flag
                // taking one int slot.
                if (purchaseToUnlockNextLevel == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(purchaseToUnlockNextLevel)
                }
                if (targetPeriodStartDate == null) writeInt(0)
                else {
                    writeInt(1)
                    writeLong(targetPeriodStartDate)
                }
                if (targetPeriodEndDate == null) writeInt(0)
                else {
                    writeInt(1)
                    writeLong(targetPeriodEndDate)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class CardNRankCreator : Parcelable.Creator<CardNRank> {
            override fun createFromParcel(source: Parcel): CardNRank {
                // Field order must match writeToParcel exactly, because a misaligned read would
                // take a value as a flag.
                return CardNRank(
                    majicaNumber = source.readString(),
                    pinNumber = source.readString(),
                    currentRank = if (source.readInt() == 0) null else Rank.valueOf(source.readString()!!),
                    nextCurrentYearRank = if (source.readInt() == 0) null else Rank.valueOf(source.readString()!!),
                    nextNextYearRank = if (source.readInt() == 0) null else Rank.valueOf(source.readString()!!),
                    purchaseToUnlockNextLevel = if (source.readInt() == 0) null else source.readInt(),
                    targetPeriodStartDate = if (source.readInt() == 0) null else source.readLong(),
                    targetPeriodEndDate = if (source.readInt() == 0) null else source.readLong(),
                )
            }

            override fun newArray(size: Int): Array<out CardNRank?> {
                // arrayOfNulls gets its element type from the declared return type.
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardNRank> = CardNRankCreator()

            /**
             * Builds a copy that keeps every rank and period field of rank and replaces only the
             * two numbers. Null arguments are stored as null, not taken from rank.
             */
            @JvmStatic
            fun withNumbers(rank: CardNRank, majicaNumber: String?, pinNumber: String?): CardNRank {
                return CardNRank(
                    majicaNumber = majicaNumber,
                    pinNumber = pinNumber,
                    currentRank = rank.currentRank,
                    nextCurrentYearRank = rank.nextCurrentYearRank,
                    nextNextYearRank = rank.nextNextYearRank,
                    purchaseToUnlockNextLevel = rank.purchaseToUnlockNextLevel,
                    targetPeriodStartDate = rank.targetPeriodStartDate,
                    targetPeriodEndDate = rank.targetPeriodEndDate,
                )
            }
        }

    }
}
