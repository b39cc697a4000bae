/*
 * Defines a tree of nested data holders that can be written into an Android Parcel and rebuilt
 * from it, with MoneyChargeInformationArgs as the root and two optional branches below it. Each
 * class's writeToParcel appends its fields to the parcel in a fixed order, and its nested Creator
 * reads them back in that same order, calling the child creators for nested objects and lists. A
 * nullable non-string field is preceded by an int marker, 0 for null and 1 for present. Strings
 * and string lists rely on Parcel's own null handling and carry no marker. A change to any field's
 * order, type or encoding must be made in the writer and its creator together, or every later read
 * in the stream is misaligned.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

/**
 * Both branches are optional, so a parcel may hold either, both or neither; an absent branch costs
 * a single 0 int.
 */
public data class MoneyChargeInformationArgs(
    public val majica: MajicaArgs?,
    public val moneyCharge: MoneyChargeArgs?,
) : Parcelable {
    /**
     * Returning 0 means none of the written values are file descriptors; every class here returns
     * the same.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes majica and then moneyCharge, each as a marker followed by the child's fields inline
     * in the same parcel. Example: with majica null and moneyCharge holding a null simple, the
     * parcel receives the ints 0, 1, 0.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ): Unit {
        // The marker is needed because the child writes no length or header of its own, so without
        // it the creator could not tell whether the next ints belong to a MajicaArgs.
        if (majica == null) {
            dest.writeInt(0x00000000)
        } else {
            dest.writeInt(0x00000001)
            // The child writes straight into dest rather than through writeParcelable, so no class
            // name is stored and the creator must already know which type to read.
            majica.writeToParcel(dest, flags)
        }
        if (moneyCharge == null) {
            dest.writeInt(0x00000000)
        } else {
            dest.writeInt(0x00000001)
            moneyCharge.writeToParcel(dest, flags)
        }
    }

    /**
     * All twelve fields default to null, so callers can build partial instances by name; the
     * creator passes all twelve positionally, in declaration order.
     */
    public data class MajicaArgs(
        public val moneyExpireType: String? = null,
        public val nextRank: NextRankArgs? = null,
        public val displayChargeFlg: Boolean? = null,
        public val card: CardArgs? = null,
        public val currentRank: String? = null,
        public val currentRankText: String? = null,
        public val money: Int? = null,
        public val moneyBalance: MoneyArgs? = null,
        public val point: Int? = null,
        public val pointBalance: PointArgs? = null,
        public val pointTotal: Int? = null,
        public val next: NextArgs? = null,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Order is moneyExpireType, nextRank, displayChargeFlg, card, currentRank,
         * currentRankText, money, moneyBalance, point, pointBalance, pointTotal, next. Example:
         * with only money = 500 set, the parcel holds a null string, 0, 0, 0, two null strings, 1,
         * 500, then 0, 0, 0, 0.
         */
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit {
            // writeString stores null on its own, so string fields need no marker and the creator
            // reads them back with a plain readString.
            dest.writeString(moneyExpireType)
            // nextRank's fields follow its marker inline, so its whole layout sits between
            // displayChargeFlg's marker and the card marker.
            if (nextRank == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                nextRank.writeToParcel(dest, flags)
            }
            // A nullable Boolean takes two ints, a marker and then 1 or 0. Example: false is
            // written as 1, 0; null is written as a single 0, and no value int follows.
            if (displayChargeFlg == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                dest.writeInt(if (displayChargeFlg) 0x00000001 else 0x00000000)
            }
            if (card == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                card.writeToParcel(dest, flags)
            }
            dest.writeString(currentRank)
            dest.writeString(currentRankText)
            // The marker keeps a zero amount distinct from an absent one. Example: money = 0
            // writes 1, 0, while null writes only 0.
            if (money == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                dest.writeInt(money)
            }
            // moneyBalance is a separate object from money and has its own marker, so both can be
            // set, both null, or one of each.
            if (moneyBalance == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                moneyBalance.writeToParcel(dest, flags)
            }
            if (point == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                dest.writeInt(point)
            }
            if (pointBalance == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                pointBalance.writeToParcel(dest, flags)
            }
            if (pointTotal == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                dest.writeInt(pointTotal)
            }
            if (next == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                next.writeToParcel(dest, flags)
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<MajicaArgs> = MajicaArgsCreator()
        }

        /**
         * Kotlin evaluates constructor arguments left to right, so the order of the argument
         * expressions below is the read order and must match writeToParcel field for field.
         */
        public class MajicaArgsCreator : Parcelable.Creator<MajicaArgs> {
            /**
             * Each conditional reads the marker first and reads a payload only if the marker is
             * nonzero; any nonzero marker counts as present, not just 1.
             */
            override fun createFromParcel(parcel: Parcel): MajicaArgs = MajicaArgs(
                    parcel.readString(),
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        NextRankArgs.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        // Any nonzero int decodes as true. Example: the pair 1, 0 yields false,
                        // and the pair 1, 1 yields true.
                        parcel.readInt() != 0x00000000
                    },
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        CardArgs.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        MoneyArgs.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        PointArgs.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        NextArgs.CREATOR.createFromParcel(parcel)
                    },
                )

            /**
             * Returns an array of the requested size with every slot null, for the caller to fill.
             */
            override fun newArray(size: Int): Array<MajicaArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * Wraps a single optional SimpleArgs, so its layout is one marker, followed by the SimpleArgs
     * fields only when the marker is 1.
     */
    public data class MoneyChargeArgs(
        public val simple: SimpleArgs?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit {
            // With simple null this writes just 0, and the creator returns a MoneyChargeArgs whose
            // simple is null.
            if (simple == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                simple.writeToParcel(dest, flags)
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<MoneyChargeArgs> = MoneyChargeArgsCreator()
        }

        public class MoneyChargeArgsCreator : Parcelable.Creator<MoneyChargeArgs> {
            override fun createFromParcel(parcel: Parcel): MoneyChargeArgs = MoneyChargeArgs(
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        SimpleArgs.CREATOR.createFromParcel(parcel)
                    },
                )

            override fun newArray(size: Int): Array<MoneyChargeArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * This class uses all five encodings found in the file: marker plus Boolean, plain strings,
     * marker plus nested object, a string list, and marker plus count plus items for an object
     * list.
     */
    public data class SimpleArgs(
        public val status: Boolean?,
        public val url: String?,
        public val tutorialUrl: String?,
        public val title: String?,
        public val description: String?,
        public val amountList: AmountListArgs?,
        public val useDescription: UseDescriptionArgs?,
        public val tutorialPaths: List<String>?,
        public val authentication: AuthenticationArgs?,
        public val tooltip: TooltipArgs?,
        public val banner: List<BannerArgs>?,
        public val types: TypeArgs?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Order is status, four strings, amountList, useDescription, tutorialPaths,
         * authentication, tooltip, banner, types; the creator reads the same twelve values in this
         * sequence.
         */
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit {
            // status uses the same two-int Boolean layout as displayChargeFlg: 0 for null, or 1
            // followed by 1 or 0.
            if (status == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                dest.writeInt(if (status) 0x00000001 else 0x00000000)
            }
            dest.writeString(url)
            dest.writeString(tutorialUrl)
            dest.writeString(title)
            dest.writeString(description)
            if (amountList == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                amountList.writeToParcel(dest, flags)
            }
            if (useDescription == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                useDescription.writeToParcel(dest, flags)
            }
            // writeStringList writes a count and then each string, or a null marker when the list
            // is null; createStringArrayList reads that back as null or as an ArrayList.
            dest.writeStringList(tutorialPaths)
            if (authentication == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                authentication.writeToParcel(dest, flags)
            }
            if (tooltip == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                tooltip.writeToParcel(dest, flags)
            }
            // An object list is written as a marker, a size and then each item inline. Example:
            // two banners give 1, 2, then both banners' fields back to back. An empty list writes
            // 1, 0 and reads back empty, not null.
            if (banner == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                dest.writeInt(banner.size)
                // Items are written back to back with no per-item marker, which the non-null
                // element type of the list allows.
                banner.forEach { _item ->
                    _item.writeToParcel(dest, flags)
                }
            }
            if (types == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                types.writeToParcel(dest, flags)
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<SimpleArgs> = SimpleArgsCreator()
        }

        public class SimpleArgsCreator : Parcelable.Creator<SimpleArgs> {
            /**
             * Reads the twelve values in writeToParcel order; the four plain strings are url,
             * tutorialUrl, title and description in that order.
             */
            override fun createFromParcel(parcel: Parcel): SimpleArgs = SimpleArgs(
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        parcel.readInt() != 0x00000000
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        AmountListArgs.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        UseDescriptionArgs.CREATOR.createFromParcel(parcel)
                    },
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        AuthenticationArgs.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        TooltipArgs.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        // The count is read before any element, and List calls the lambda once per
                        // index in ascending order, so each call consumes the next banner's
                        // fields.
                        List(parcel.readInt()) { _ ->
                            BannerArgs.CREATOR.createFromParcel(parcel)
                        }
                    },
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        TypeArgs.CREATOR.createFromParcel(parcel)
                    },
                )

            override fun newArray(size: Int): Array<SimpleArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * Only overMoney carries a marker; the other nine fields are strings or a string list, which
     * encode their own nulls.
     */
    public data class AmountListArgs(
        public val idx1: String?,
        public val idx2: String?,
        public val idx3: String?,
        public val idx4: String?,
        public val other: List<String>?,
        public val othersOverMoney: String?,
        public val overChargeMsg: String?,
        public val overMoney: Int?,
        public val url: String?,
        public val chargeText: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit {
            // The four single-string slots come first, then the other list, then the two message
            // strings; this order must hold for the creator to map each string to the right field.
            dest.writeString(idx1)
            dest.writeString(idx2)
            dest.writeString(idx3)
            dest.writeString(idx4)
            dest.writeStringList(other)
            dest.writeString(othersOverMoney)
            dest.writeString(overChargeMsg)
            // overMoney's marker sits between overChargeMsg and url, so a present value adds two
            // ints there and a null adds one.
            if (overMoney == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                dest.writeInt(overMoney.toInt())
            }
            dest.writeString(url)
            dest.writeString(chargeText)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<AmountListArgs> = AmountListArgsCreator()
        }

        public class AmountListArgsCreator : Parcelable.Creator<AmountListArgs> {
            /**
             * Seven reads come before overMoney's marker: four strings, the string list, and two
             * more strings.
             */
            override fun createFromParcel(parcel: Parcel): AmountListArgs = AmountListArgs(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readString(),
                    parcel.readString(),
                )

            override fun newArray(size: Int): Array<AmountListArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * needSettingExplanationUrl is the only property in these classes declared with a non-nullable
     * type; every other property may be null.
     */
    public data class UseDescriptionArgs(
        public val title: String?,
        public val description: List<String>?,
        public val button: List<ButtonArgs>?,
        public val imageUrl: String?,
        public val linkUrl: String?,
        public val needSettingExplanationUrl: String,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit {
            // The layout is the title string, the description string list, the button list as
            // marker, size and items, and then three strings.
            dest.writeString(title)
            dest.writeStringList(description)
            if (button == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                dest.writeInt(button.size)
                button.forEach { _item ->
                    _item.writeToParcel(dest, flags)
                }
            }
            dest.writeString(imageUrl)
            dest.writeString(linkUrl)
            // Because the type is non-null, this writeString always stores a real string, which
            // the creator relies on.
            dest.writeString(needSettingExplanationUrl)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<UseDescriptionArgs> = UseDescriptionArgsCreator()
        }

        public class UseDescriptionArgsCreator : Parcelable.Creator<UseDescriptionArgs> {
            /**
             * The final string is asserted non-null with !!, so a parcel holding null at that
             * position throws NullPointerException instead of producing an instance.
             */
            override fun createFromParcel(parcel: Parcel): UseDescriptionArgs = UseDescriptionArgs(
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        // This reads the button count first and then one ButtonArgs per index,
                        // mirroring the forEach in writeToParcel.
                        List(parcel.readInt()) { _ ->
                            ButtonArgs.CREATOR.createFromParcel(parcel)
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                )

            override fun newArray(size: Int): Array<UseDescriptionArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * Two plain strings, description and then url, with no markers; a null in either is carried by
     * writeString itself.
     */
    public data class ButtonArgs(
        public val description: String?,
        public val url: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit {
            dest.writeString(description)
            dest.writeString(url)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<ButtonArgs> = ButtonArgsCreator()
        }

        public class ButtonArgsCreator : Parcelable.Creator<ButtonArgs> {
            override fun createFromParcel(parcel: Parcel): ButtonArgs = ButtonArgs(
                    parcel.readString(),
                    parcel.readString(),
                )

            override fun newArray(size: Int): Array<ButtonArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * touchId is written before faceId, and the creator reads them in that order, so swapping
     * either side would exchange the two values.
     */
    public data class AuthenticationArgs(
        public val touchId: String?,
        public val faceId: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit {
            dest.writeString(touchId)
            dest.writeString(faceId)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<AuthenticationArgs> = AuthenticationArgsCreator()
        }

        public class AuthenticationArgsCreator : Parcelable.Creator<AuthenticationArgs> {
            override fun createFromParcel(parcel: Parcel): AuthenticationArgs = AuthenticationArgs(
                    parcel.readString(),
                    parcel.readString(),
                )

            override fun newArray(size: Int): Array<AuthenticationArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * Three optional ints, each written as its own marker plus value, so an instance takes between
     * three and six ints. Example: rank 3, need null and progressRate 40 write 1, 3, 0, 1, 40.
     */
    public data class NextRankArgs(
        public val rank: Int?,
        public val need: Int?,
        public val progressRate: Int?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit {
            if (rank == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                dest.writeInt(rank)
            }
            if (need == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                dest.writeInt(need)
            }
            if (progressRate == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                dest.writeInt(progressRate)
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<NextRankArgs> = NextRankArgsCreator()
        }

        public class NextRankArgsCreator : Parcelable.Creator<NextRankArgs> {
            /**
             * Reads rank, need and progressRate in that order, taking a value int only after a
             * nonzero marker.
             */
            override fun createFromParcel(parcel: Parcel): NextRankArgs = NextRankArgs(
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        parcel.readInt()
                    },
                )

            override fun newArray(size: Int): Array<NextRankArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * The layout is just seven strings in declaration order, from currentDateTime to
     * cardnoImageUrl, with no markers; each null is carried by writeString.
     */
    public data class CardArgs(
        public val currentDateTime: String?,
        public val image2xUrl: String?,
        public val imageUrl: String?,
        public val horizontalImageUrl: String?,
        public val homeHorizontalImageUrl: String?,
        public val barcodeImageUrl: String?,
        public val cardnoImageUrl: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit {
            dest.writeString(currentDateTime)
            dest.writeString(image2xUrl)
            dest.writeString(imageUrl)
            dest.writeString(horizontalImageUrl)
            dest.writeString(homeHorizontalImageUrl)
            dest.writeString(barcodeImageUrl)
            dest.writeString(cardnoImageUrl)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<CardArgs> = CardArgsCreator()
        }

        public class CardArgsCreator : Parcelable.Creator<CardArgs> {
            override fun createFromParcel(parcel: Parcel): CardArgs = CardArgs(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )

            override fun newArray(size: Int): Array<CardArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * Both of its layouts are a single 0 for a null balance, or 1 followed by the value; balance
     * defaults to null.
     */
    public data class MoneyArgs(
        public val balance: Int? = null,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit {
            if (balance == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                dest.writeInt(balance.toInt())
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<MoneyArgs> = MoneyArgsCreator()
        }

        public class MoneyArgsCreator : Parcelable.Creator<MoneyArgs> {
            /**
             * Reads the marker and then the balance only when it is nonzero, matching
             * writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): MoneyArgs = MoneyArgs(
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        parcel.readInt()
                    },
                )

            override fun newArray(size: Int): Array<MoneyArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * Has the same wire layout as MoneyArgs, but MajicaArgs reads each with its own creator, so
     * the two are not swapped on decode.
     */
    public data class PointArgs(
        public val balance: Int? = null,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit {
            if (balance == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                dest.writeInt(balance.toInt())
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<PointArgs> = PointArgsCreator()
        }

        public class PointArgsCreator : Parcelable.Creator<PointArgs> {
            override fun createFromParcel(parcel: Parcel): PointArgs = PointArgs(
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        parcel.readInt()
                    },
                )

            override fun newArray(size: Int): Array<PointArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * Same shape as NextRankArgs with a fourth optional int, currentRank. The two are not
     * interchangeable on the wire, because this creator reads one more marker.
     */
    public data class NextArgs(
        public val rank: Int?,
        public val need: Int?,
        public val progressRate: Int?,
        public val currentRank: Int?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit {
            if (rank == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                dest.writeInt(rank)
            }
            if (need == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                dest.writeInt(need)
            }
            if (progressRate == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                dest.writeInt(progressRate)
            }
            if (currentRank == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                dest.writeInt(currentRank)
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<NextArgs> = NextArgsCreator()
        }

        public class NextArgsCreator : Parcelable.Creator<NextArgs> {
            /**
             * Reads the four optional ints in the order rank, need, progressRate, currentRank;
             * each null consumes one int, and each present value consumes two.
             */
            override fun createFromParcel(parcel: Parcel): NextArgs = NextArgs(
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        parcel.readInt()
                    },
                )

            override fun newArray(size: Int): Array<NextArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * Two optional nested objects, each a marker followed by the child's own fields. Example: with
     * only animation set, the ints 0, 1 are followed by AnimationArgs' fields.
     */
    public data class TooltipArgs(
        public val imagePath: ImagePathArgs?,
        public val animation: AnimationArgs?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit {
            if (imagePath == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                imagePath.writeToParcel(dest, flags)
            }
            if (animation == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                animation.writeToParcel(dest, flags)
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<TooltipArgs> = TooltipArgsCreator()
        }

        public class TooltipArgsCreator : Parcelable.Creator<TooltipArgs> {
            /**
             * The imagePath marker is read first; with a 0 there, the next int is the animation
             * marker.
             */
            override fun createFromParcel(parcel: Parcel): TooltipArgs = TooltipArgs(
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        ImagePathArgs.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        AnimationArgs.CREATOR.createFromParcel(parcel)
                    },
                )

            override fun newArray(size: Int): Array<TooltipArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * Three plain strings written as red, blue, pink; the creator reads them back in that order.
     */
    public data class ImagePathArgs(
        public val red: String?,
        public val blue: String?,
        public val pink: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit {
            dest.writeString(red)
            dest.writeString(blue)
            dest.writeString(pink)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<ImagePathArgs> = ImagePathArgsCreator()
        }

        public class ImagePathArgsCreator : Parcelable.Creator<ImagePathArgs> {
            override fun createFromParcel(parcel: Parcel): ImagePathArgs = ImagePathArgs(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )

            override fun newArray(size: Int): Array<ImagePathArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * Two optional ints with markers, so a time of 0 stays distinct from null. Example: delayTime
     * 0 and showTime null write 1, 0, 0.
     */
    public data class AnimationArgs(
        public val delayTime: Int?,
        public val showTime: Int?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit {
            if (delayTime == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                dest.writeInt(delayTime)
            }
            if (showTime == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                dest.writeInt(showTime)
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<AnimationArgs> = AnimationArgsCreator()
        }

        public class AnimationArgsCreator : Parcelable.Creator<AnimationArgs> {
            override fun createFromParcel(parcel: Parcel): AnimationArgs = AnimationArgs(
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        parcel.readInt()
                    },
                )

            override fun newArray(size: Int): Array<AnimationArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * The layout is the index, as a marker plus value, followed by three plain strings.
     */
    public data class BannerArgs(
        public val index: Int?,
        public val imageUrl: String?,
        public val pathOrLink: String?,
        public val analyticsTag: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit {
            if (index == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                dest.writeInt(index.toInt())
            }
            dest.writeString(imageUrl)
            dest.writeString(pathOrLink)
            dest.writeString(analyticsTag)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<BannerArgs> = BannerArgsCreator()
        }

        public class BannerArgsCreator : Parcelable.Creator<BannerArgs> {
            /**
             * The index marker is read first, and then the three strings in the order imageUrl,
             * pathOrLink, analyticsTag.
             */
            override fun createFromParcel(parcel: Parcel): BannerArgs = BannerArgs(
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )

            override fun newArray(size: Int): Array<BannerArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * A plain title string followed by an optional list of SelectionArgs, using the same marker,
     * count and items layout as banner.
     */
    public data class TypeArgs(
        public val title: String?,
        public val selections: List<SelectionArgs>?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit {
            dest.writeString(title)
            if (selections == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                // Writing the size before the items lets the creator build a list of exactly that
                // many elements without any terminator.
                dest.writeInt(selections.size)
                selections.forEach { _item ->
                    _item.writeToParcel(dest, flags)
                }
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<TypeArgs> = TypeArgsCreator()
        }

        public class TypeArgsCreator : Parcelable.Creator<TypeArgs> {
            override fun createFromParcel(parcel: Parcel): TypeArgs = TypeArgs(
                    parcel.readString(),
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        // Reads one SelectionArgs per index in order, each consuming its full
                        // layout, including its optional button.
                        List(parcel.readInt()) { _ ->
                            SelectionArgs.CREATOR.createFromParcel(parcel)
                        }
                    },
                )

            override fun newArray(size: Int): Array<TypeArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * The layout is the index as a marker plus value, seven plain strings, and an optional
     * ButtonTypeArgs as a marker plus its fields.
     */
    public data class SelectionArgs(
        public val index: Int?,
        public val code: String?,
        public val label: String?,
        public val title: String?,
        public val sImageUrl: String?,
        public val mImageUrl: String?,
        public val pathOrLink: String?,
        public val status: String?,
        public val button: ButtonTypeArgs?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit {
            if (index == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                dest.writeInt(index)
            }
            // The seven strings run from code to status in declaration order; the creator reads
            // seven plain strings in this same position.
            dest.writeString(code)
            dest.writeString(label)
            dest.writeString(title)
            dest.writeString(sImageUrl)
            dest.writeString(mImageUrl)
            dest.writeString(pathOrLink)
            dest.writeString(status)
            if (button == null) {
                dest.writeInt(0x00000000)
            } else {
                dest.writeInt(0x00000001)
                button.writeToParcel(dest, flags)
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<SelectionArgs> = SelectionArgsCreator()
        }

        public class SelectionArgsCreator : Parcelable.Creator<SelectionArgs> {
            /**
             * The button marker is read only after all seven strings, so a change to the string
             * count on either side shifts the marker.
             */
            override fun createFromParcel(parcel: Parcel): SelectionArgs = SelectionArgs(
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0x00000000) {
                        null
                    } else {
                        ButtonTypeArgs.CREATOR.createFromParcel(parcel)
                    },
                )

            override fun newArray(size: Int): Array<SelectionArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * Two plain strings, title and then pathOrLink, with no markers; this layout is used only
     * where SelectionArgs writes a present button.
     */
    public data class ButtonTypeArgs(
        public val title: String?,
        public val pathOrLink: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ): Unit {
            dest.writeString(title)
            dest.writeString(pathOrLink)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<ButtonTypeArgs> = ButtonTypeArgsCreator()
        }

        public class ButtonTypeArgsCreator : Parcelable.Creator<ButtonTypeArgs> {
            override fun createFromParcel(parcel: Parcel): ButtonTypeArgs = ButtonTypeArgs(
                    parcel.readString(),
                    parcel.readString(),
                )

            override fun newArray(size: Int): Array<ButtonTypeArgs?> = arrayOfNulls(size)
        }
    }

    /**
     * This is the static creator the framework uses to rebuild the root object, which in turn
     * rebuilds the whole tree.
     */
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MoneyChargeInformationArgs> = MoneyChargeInformationArgsCreator()
    }

    /**
     * The creator of [MoneyChargeInformationArgs].
     */
    public class MoneyChargeInformationArgsCreator : Parcelable.Creator<MoneyChargeInformationArgs> {
        /**
         * Reads the parcelable data and constructs an instance of [MoneyChargeInformationArgs].
         */
        override fun createFromParcel(parcel: Parcel): MoneyChargeInformationArgs = MoneyChargeInformationArgs(
                if (parcel.readInt() == 0x00000000) {
                    // A 0 marker means majica was null, so the next int read is moneyCharge's
                    // marker.
                    null
                } else {
                    // Consumes exactly the fields that MajicaArgs.writeToParcel wrote, so the
                    // position afterwards is moneyChargeInformation's second marker.
                    MajicaArgs.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0x00000000) {
                    null
                } else {
                    // Reads the MoneyChargeArgs marker and then, only if it was nonzero, a full
                    // SimpleArgs. This is the last read for the root object.
                    MoneyChargeArgs.CREATOR.createFromParcel(parcel)
                },
            )

        /**
         * Creates an array of length [size] for storing [MoneyChargeInformationArgs] instances.
         */
        override fun newArray(size: Int): Array<MoneyChargeInformationArgs?> = arrayOfNulls(size)
    }
}
