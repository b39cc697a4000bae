/*
 * Packs a card's image URLs, an optional membership snapshot and an optional message into one
 * Android Parcelable value so it can be handed to another screen. Parcel is a flat stream with no
 * field names, so every writeToParcel and its matching reader must visit the same fields in the
 * same order. Nullable numbers, booleans, enums and nested objects are prefixed with a presence
 * int: 0 means null, and 1 is followed by the value. Nullable strings and Serializable dates use
 * Parcel's own null handling instead. Majica1Mapper builds the Majica1 tree from the domain model,
 * and writing then recurses through each nested type's own writeToParcel and CREATOR.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.domain.model.Majica1.Rank as DomainRank
import java.time.LocalDate

/**
 * The card is non-null and is written first with no marker, majica carries a presence marker, and
 * message is a plain nullable string. There is no Parcel constructor here, so CREATOR below reads
 * the three fields inline in the order writeToParcel writes them.
 */
data class MaintenancePaymentArgs(val card: Card, val majica: Majica1?, val message: String?) : Parcelable {
    /**
     * Holds seven nullable strings, one of them a date-time kept as text. As a data class it gets
     * equals, hashCode and toString generated from exactly these seven properties.
     */
    data class Card(
        val currentDateTime: String?,
        val image2xUrl: String?,
        val imageUrl: String?,
        val horizontalImageUrl: String?,
        val homeHorizontalImageUrl: String?,
        val barcodeImageUrl: String?,
        val cardnoImageUrl: String?
    ) : Parcelable {
        /**
         * Reads the seven strings in the order writeToParcel writes them. Swapping two writeString
         * calls without swapping the reads here would silently move each value into the wrong
         * property.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * writeString accepts null and readString gives null back, so these fields need no
         * presence marker.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(currentDateTime)
            parcel.writeString(image2xUrl)
            parcel.writeString(imageUrl)
            parcel.writeString(horizontalImageUrl)
            parcel.writeString(homeHorizontalImageUrl)
            parcel.writeString(barcodeImageUrl)
            parcel.writeString(cardnoImageUrl)
        }

        /**
         * Zero means no special contents such as file descriptors are flagged; every nested type
         * here returns the same.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The Android framework looks this object up by the name CREATOR.
         * MaintenancePaymentArgs.CREATOR also calls it directly to read the leading card.
         */
        companion object CREATOR : Parcelable.Creator<Card> {
            override fun createFromParcel(parcel: Parcel): Card {
                return Card(parcel)
            }

            /**
             * Gives the framework an array of nulls of the requested size to fill.
             */
            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This is not a data class, so equals, hashCode and toString below are written by hand. A new
     * property has to be added to all three, and to both parcel methods at the same position.
     */
    class Majica1(
        val card: Card?,
        val money: Money?,
        val pointTotal: Int?,
        val point: Point?,
        val currentRank: Rank?,
        val next: Next?,
        val aggregate: Aggregate?,
        val displayChargeFlg: Boolean?,
        val totalProceeds: Int?,
        val expirePoint: ExpirePoint?,
        val status: String?
    ) : Parcelable {
        /**
         * Each nullable field is read as a marker int first: 0 gives null, and any other value
         * reads the field itself. Inside Majica1, the name Card resolves to the nested single-flag
         * Majica1.Card, not the outer seven-string Card. currentRank is rebuilt from its constant
         * name with enumValueOf, which throws for a name Rank does not have. The readString()!!
         * relies on the writer always putting a name after a marker of 1. status comes last as a
         * bare nullable string.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Card.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Money.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else Point.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else enumValueOf<Rank>(parcel.readString()!!),
            if (parcel.readInt() == 0) null else Next.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Aggregate.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else ExpirePoint.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )

        /**
         * Writes the eleven fields in constructor order. Example: card null, money present and
         * pointTotal 500 gives 0, then 1 followed by Money's own fields, then 1 and 500, and so on
         * through status.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (card == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                card.writeToParcel(parcel, flags)
            }
            if (money == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                money.writeToParcel(parcel, flags)
            }
            if (pointTotal == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(pointTotal)
            }
            if (point == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                point.writeToParcel(parcel, flags)
            }
            if (currentRank == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                // The constant's name is stored rather than its ordinal. Reordering the Rank
                // constants leaves written values valid, but renaming a constant breaks reading
                // them back.
                parcel.writeString(currentRank.name)
            }
            if (next == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                next.writeToParcel(parcel, flags)
            }
            if (aggregate == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                aggregate.writeToParcel(parcel, flags)
            }
            // A Boolean costs two ints here: the presence marker, then 1 for true or 0 for false.
            // The reader treats any non-zero second int as true.
            if (displayChargeFlg == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (displayChargeFlg) 1 else 0)
            }
            if (totalProceeds == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(totalProceeds)
            }
            if (expirePoint == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                expirePoint.writeToParcel(parcel, flags)
            }
            // No marker is written, because writeString records a null status by itself.
            parcel.writeString(status)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Compares all eleven properties with ==, which is null-safe. Nested values are compared
         * through their own equals overrides.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Null or an object of any other class is unequal. Only another Majica1 goes on to the
            // field checks.
            if (javaClass != other?.javaClass) return false

            other as Majica1

            if (card != other.card) return false
            if (money != other.money) return false
            if (pointTotal != other.pointTotal) return false
            if (point != other.point) return false
            if (currentRank != other.currentRank) return false
            if (next != other.next) return false
            if (aggregate != other.aggregate) return false
            if (displayChargeFlg != other.displayChargeFlg) return false
            if (totalProceeds != other.totalProceeds) return false
            if (expirePoint != other.expirePoint) return false
            if (status != other.status) return false

            return true
        }

        /**
         * Uses the 31-multiplier pattern with 0 for each null, so two instances that are equal
         * under equals hash alike.
         */
        override fun hashCode(): Int {
            var result = card?.hashCode() ?: 0
            result = 31 * result + (money?.hashCode() ?: 0)
            result = 31 * result + (pointTotal?.hashCode() ?: 0)
            result = 31 * result + (point?.hashCode() ?: 0)
            result = 31 * result + (currentRank?.hashCode() ?: 0)
            result = 31 * result + (next?.hashCode() ?: 0)
            result = 31 * result + (aggregate?.hashCode() ?: 0)
            result = 31 * result + (displayChargeFlg?.hashCode() ?: 0)
            result = 31 * result + (totalProceeds?.hashCode() ?: 0)
            result = 31 * result + (expirePoint?.hashCode() ?: 0)
            result = 31 * result + (status?.hashCode() ?: 0)
            return result
        }

        /**
         * Nested values appear through their own toString overrides, so the whole tree prints in
         * one line.
         */
        override fun toString(): String {
            return "Majica1(card=$card, money=$money, pointTotal=$pointTotal, point=$point, currentRank=$currentRank, next=$next, aggregate=$aggregate, displayChargeFlg=$displayChargeFlg, totalProceeds=$totalProceeds, expirePoint=$expirePoint, status=$status)"
        }

        /**
         * Holds one optional flag. In the parcel it takes one int when null and two ints
         * otherwise.
         */
        class Card(val buttonViewFlg: Boolean?) : Parcelable {
            /**
             * Example: a null flag was written as the single int 0, while true was written as 1
             * then 1.
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (buttonViewFlg == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (buttonViewFlg) 1 else 0)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Card

                if (buttonViewFlg != other.buttonViewFlg) return false

                return true
            }

            override fun hashCode(): Int {
                return buttonViewFlg?.hashCode() ?: 0
            }

            override fun toString(): String {
                return "Card(buttonViewFlg=$buttonViewFlg)"
            }

            /**
             * Within Majica1 this shadows the outer Card.CREATOR, so Card.CREATOR in Majica1's
             * constructor resolves to this one.
             */
            companion object CREATOR : Parcelable.Creator<Card> {
                override fun createFromParcel(parcel: Parcel): Card {
                    return Card(parcel)
                }

                override fun newArray(size: Int): Array<Card?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * balance carries a presence marker, while expireType and expireDate rely on Parcel's own
         * null handling.
         */
        class Money(val balance: Int?, val expireType: String?, val expireDate: LocalDate?) : Parcelable {
            /**
             * expireDate comes back through Java serialization. LocalDate is Serializable, and a
             * null written by writeSerializable reads back as null, which the nullable cast
             * accepts.
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readSerializable() as LocalDate?
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (balance == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(balance)
                }
                parcel.writeString(expireType)
                parcel.writeSerializable(expireDate)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Money

                if (balance != other.balance) return false
                if (expireType != other.expireType) return false
                if (expireDate != other.expireDate) return false

                return true
            }

            override fun hashCode(): Int {
                // Using balance directly matches balance.hashCode(), since an Int hashes to its
                // own value.
                var result = balance ?: 0
                result = 31 * result + (expireType?.hashCode() ?: 0)
                result = 31 * result + (expireDate?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Money(balance=$balance, expireType=$expireType, expireDate=$expireDate)"
            }

            companion object CREATOR : Parcelable.Creator<Money> {
                override fun createFromParcel(parcel: Parcel): Money {
                    return Money(parcel)
                }

                override fun newArray(size: Int): Array<Money?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Serialized as balance marker and value, then notice marker and the nested Notice, then
         * the date.
         */
        class Point(
            val balance: Int?,
            val notice: Notice?,
            val expireDate: LocalDate?
        ) : Parcelable {
            /**
             * Notice is read between balance and expireDate. This matches Point's writeToParcel,
             * which sits after the nested Notice class.
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Notice.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as LocalDate?
            )

            /**
             * Two nullable strings written back to back with no markers.
             */
            class Notice(val title: String?, val pathOrLink: String?) : Parcelable {
                constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(title)
                    parcel.writeString(pathOrLink)
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (javaClass != other?.javaClass) return false

                    other as Notice

                    if (title != other.title) return false
                    if (pathOrLink != other.pathOrLink) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = title?.hashCode() ?: 0
                    result = 31 * result + (pathOrLink?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String {
                    return "Notice(title=$title, pathOrLink=$pathOrLink)"
                }

                companion object CREATOR : Parcelable.Creator<Notice> {
                    override fun createFromParcel(parcel: Parcel): Notice {
                        return Notice(parcel)
                    }

                    override fun newArray(size: Int): Array<Notice?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Must stay in step with Point's Parcel constructor: balance, then notice, then
             * expireDate.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (balance == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(balance)
                }
                if (notice == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    notice.writeToParcel(parcel, flags)
                }
                parcel.writeSerializable(expireDate)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Point

                if (balance != other.balance) return false
                if (notice != other.notice) return false
                if (expireDate != other.expireDate) return false

                return true
            }

            /**
             * Same pattern as Money, with the nested Notice hashed through its own override.
             */
            override fun hashCode(): Int {
                var result = balance ?: 0
                result = 31 * result + (notice?.hashCode() ?: 0)
                result = 31 * result + (expireDate?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Point(balance=$balance, notice=$notice, expireDate=$expireDate)"
            }

            companion object CREATOR : Parcelable.Creator<Point> {
                override fun createFromParcel(parcel: Parcel): Point {
                    return Point(parcel)
                }

                override fun newArray(size: Int): Array<Point?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Describes progress between two ranks. Both ranks are stored by constant name, like
         * Majica1.currentRank.
         */
        class Next(
            val currentRank: Rank?,
            val nextRank: Rank?,
            val need: Int?,
            val progressRate: Int?
        ) : Parcelable {

            /**
             * Reads four marker-prefixed values. A Next with every field null is written as four
             * zero ints.
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else enumValueOf<Rank>(parcel.readString()!!),
                if (parcel.readInt() == 0) null else enumValueOf<Rank>(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (currentRank == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeString(currentRank.name)
                }
                if (nextRank == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeString(nextRank.name)
                }
                if (need == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(need)
                }
                if (progressRate == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(progressRate)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Next

                if (currentRank != other.currentRank) return false
                if (nextRank != other.nextRank) return false
                if (need != other.need) return false
                if (progressRate != other.progressRate) return false

                return true
            }

            /**
             * need and progressRate contribute their raw Int values, or 0 when null.
             */
            override fun hashCode(): Int {
                var result = currentRank?.hashCode() ?: 0
                result = 31 * result + (nextRank?.hashCode() ?: 0)
                result = 31 * result + (need ?: 0)
                result = 31 * result + (progressRate ?: 0)
                return result
            }

            override fun toString(): String {
                return "Next(currentRank=$currentRank, nextRank=$nextRank, need=$need, progressRate=$progressRate)"
            }

            companion object CREATOR : Parcelable.Creator<Next> {
                override fun createFromParcel(parcel: Parcel): Next {
                    return Next(parcel)
                }

                override fun newArray(size: Int): Array<Next?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Two nullable dates, each passed through Serializable without a marker.
         */
        class Aggregate(
            val startDate: LocalDate?,
            val endDate: LocalDate?
        ) : Parcelable {

            /**
             * Reads startDate before endDate, matching the two writeSerializable calls below.
             */
            constructor(parcel: Parcel) : this(
                parcel.readSerializable() as LocalDate?,
                parcel.readSerializable() as LocalDate?
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(startDate)
                parcel.writeSerializable(endDate)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Aggregate

                if (startDate != other.startDate) return false
                if (endDate != other.endDate) return false

                return true
            }

            override fun hashCode(): Int {
                var result = startDate?.hashCode() ?: 0
                result = 31 * result + (endDate?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Aggregate(startDate=$startDate, endDate=$endDate)"
            }

            companion object CREATOR : Parcelable.Creator<Aggregate> {
                override fun createFromParcel(parcel: Parcel): Aggregate {
                    return Aggregate(parcel)
                }

                override fun newArray(size: Int): Array<Aggregate?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Used by Majica1 and Next. The parcel stores constant names, and the mapper maps each
         * domain rank one to one onto these.
         */
        enum class Rank {
            REGULAR, BRONZE, SILVER, GOLD, PLATINUM
        }

        /**
         * total is a non-null Int written as a bare int, so reading consumes exactly one int
         * before the date.
         */
        class ExpirePoint(
            val total: Int,
            val latestDate: LocalDate?
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readSerializable() as LocalDate?
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(total)
                parcel.writeSerializable(latestDate)
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as ExpirePoint

                if (total != other.total) return false
                if (latestDate != other.latestDate) return false

                return true
            }

            override fun hashCode(): Int {
                // total seeds the hash directly, since it cannot be null.
                var result = total
                result = 31 * result + (latestDate?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "ExpirePoint(total=$total, latestDate=$latestDate)"
            }

            companion object CREATOR : Parcelable.Creator<ExpirePoint> {
                override fun createFromParcel(parcel: Parcel): ExpirePoint {
                    return ExpirePoint(parcel)
                }

                override fun newArray(size: Int): Array<ExpirePoint?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Besides the Parcelable factory for Majica1, this holds the mapper from the domain model.
         */
        companion object CREATOR : Parcelable.Creator<Majica1> {
            override fun createFromParcel(parcel: Parcel): Majica1 {
                return Majica1(parcel)
            }

            override fun newArray(size: Int): Array<Majica1?> {
                return arrayOfNulls(size)
            }

            @JvmField
            val mapper = Majica1Mapper()

            /**
             * Holds no state, so the shared instance can be used from any caller.
             */
            class Majica1Mapper {
                // Card, money, point, notice and aggregate are always created, even when the domain parts are missing
                fun fromDomain(domain: com.torronor.majica.domain.model.Majica1): Majica1 {
                    // Unlike those five, next and expirePoint follow the domain and are null when
                    // their domain part is null. Ranks are null when the domain rank is null.
                    // Example: domain money null gives Money(null, null, null). That is written as
                    // 1 and then three absent fields, not as a single 0 marker.
                    return Majica1(
                        card = Card(buttonViewFlg = domain.card?.buttonViewFlg),
                        money = Money(
                            balance = domain.money?.balance,
                            expireType = domain.money?.expireType,
                            expireDate = domain.money?.expireDate
                        ),
                        pointTotal = domain.pointTotal,
                        point = Point(
                            balance = domain.point?.balance,
                            notice = Point.Notice(
                                title = domain.point?.notice?.title,
                                pathOrLink = domain.point?.notice?.pathOrLink
                            ),
                            expireDate = domain.point?.expireDate
                        ),
                        currentRank = domain.currentRank?.toRank(),
                        next = domain.next?.let { n ->
                            Next(
                                currentRank = n.currentRank?.toRank(),
                                nextRank = n.nextRank?.toRank(),
                                need = n.need,
                                progressRate = n.progressRate
                            )
                        },
                        aggregate = Aggregate(
                            startDate = domain.aggregate?.startDate,
                            endDate = domain.aggregate?.endDate
                        ),
                        displayChargeFlg = domain.displayChargeFlg,
                        totalProceeds = domain.totalProceeds,
                        expirePoint = domain.expirePoint?.let { ExpirePoint(total = it.total, latestDate = it.latestDate) },
                        status = domain.status
                    )
                }

                // The when expression lists every DomainRank with no else branch. Adding a
                // constant to the domain enum therefore stops compilation here until it is mapped.
                private fun DomainRank.toRank(): Rank = when (this) {
                    DomainRank.REGULAR -> Rank.REGULAR
                    DomainRank.BRONZE -> Rank.BRONZE
                    DomainRank.SILVER -> Rank.SILVER
                    DomainRank.GOLD -> Rank.GOLD
                    DomainRank.PLATINUM -> Rank.PLATINUM
                }
            }
        }
    }

    /**
     * Writes card with no marker because the type is non-null, then majica with a presence marker,
     * then message. createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        card.writeToParcel(parcel, flags)
        if (majica == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            majica.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaintenancePaymentArgs> {
        override fun createFromParcel(parcel: Parcel): MaintenancePaymentArgs {
            // Kotlin evaluates named arguments in the order written at the call site. Listing
            // card, majica and message in this order keeps the reads aligned with writeToParcel.
            return MaintenancePaymentArgs(
                card = Card.CREATOR.createFromParcel(parcel),
                majica = if (parcel.readInt() == 0) null else Majica1.CREATOR.createFromParcel(parcel),
                message = parcel.readString()
            )
        }

        /**
         * Gives the framework an array of nulls of the requested size to fill.
         */
        override fun newArray(size: Int): Array<MaintenancePaymentArgs?> {
            return arrayOfNulls(size)
        }
    }
}
