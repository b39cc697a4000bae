/*
 * Hand-written Parcelable holders that carry the texts, links, agreement documents and tutorial
 * images of a caution-statement bundle across Android Parcels. Each class writes its fields in a
 * fixed order in writeToParcel, and its Parcel constructor reads them back in exactly that order.
 * Parcel does not tag fields, so any change to one side must be mirrored on the other. A nullable
 * value is prefixed with an int flag (0 for null, 1 for present), and a list is prefixed with its
 * size. Each CREATOR companion hands the Parcel to the matching secondary constructor, so nested
 * objects are read in place from the same stream.
 */
package com.torronor.majica.caution.api

import android.os.Parcel
import android.os.Parcelable

/**
 * Root holder whose five sections may each be null independently, for example when a section is
 * absent.
 */
data class CautionStatementUI(
    val note: NoteUI?,
    val regAgreement1: RegAgreement1Ui?,
    val regAgreement2: RegAgreement2Ui?,
    val mclRegComplete: MCLRegCompleteUi?,
    val tutorials: TutorialsUi?
) : Parcelable {

    /**
     * For each section, reads one int flag; 0 becomes null and nothing more is read for that
     * section, otherwise the section's CREATOR consumes its fields. With only tutorials present,
     * the stream is 0, 0, 0, 0, 1, then the TutorialsUi data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if(it == 0) null else it }
            ?.let { NoteUI.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if(it == 0) null else it }
            ?.let { RegAgreement1Ui.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if(it == 0) null else it }
            ?.let { RegAgreement2Ui.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if(it == 0) null else it }
            ?.let { MCLRegCompleteUi.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if(it == 0) null else it }
            ?.let { TutorialsUi.CREATOR.createFromParcel(parcel) }) {

    }

    /**
     * The order note, regAgreement1, regAgreement2, mclRegComplete, tutorials must match the
     * Parcel constructor, or the reader takes one section's bytes as another's.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null section writes only its 0 flag, which matches the reader's choice to skip reading
        // the body.
        if (note == null) out.writeInt(0)
        else {
            out.writeInt(1)
            note.writeToParcel(out, flags)
        }
        if (regAgreement1 == null) out.writeInt(0)
        else {
            out.writeInt(1)
            regAgreement1.writeToParcel(out, flags)
        }
        if (regAgreement2 == null) out.writeInt(0)
        else {
            out.writeInt(1)
            regAgreement2.writeToParcel(out, flags)
        }
        if (mclRegComplete == null) out.writeInt(0)
        else {
            out.writeInt(1)
            mclRegComplete.writeToParcel(out, flags)
        }
        if (tutorials == null) out.writeInt(0)
        else {
            out.writeInt(1)
            tutorials.writeToParcel(out, flags)
        }
    }

    /**
     * 0 declares no special contents such as file descriptors; the same holds for every nested
     * class here.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable lookup finds a static CREATOR
     * field on this class.
     */
    companion object CREATOR: Parcelable.Creator<CautionStatementUI> {
        @JvmField
        val EMPTY =
            CautionStatementUI(null, null, null, null, null)

        /**
         * Delegates to the secondary constructor, which reads from the Parcel's current position.
         */
        override fun createFromParcel(parcel: Parcel): CautionStatementUI {
            return CautionStatementUI(
                parcel
            )
        }

        /**
         * Returns a null-filled array of the requested size, as the Creator contract expects.
         */
        override fun newArray(size: Int): Array<CautionStatementUI?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Fourteen detail blocks in all: twelve are required and written with no flag, and only the
     * two ivric fields are nullable and flag-prefixed.
     */
    data class NoteUI(
        val loginAuthCard: NoteDetailUI,
        val mclRegIdentifyMobileInput: NoteDetailUI,
        val loginAuthMobile : NoteDetailUI,
        val loginAuthEmail: NoteDetailUI,
        val loginForgotUidConfMobileInput: NoteDetailUI,
        val loginTelExists: NoteDetailUI,
        val loginEmailAuthcodeInput: NoteDetailUI,
        val deviceCannotAuth: NoteDetailUI,
        val passForgotMobileAuth: NoteDetailUI,
        val passForgotEmailAuth: NoteDetailUI,
        val ivricEmailRegAuthcodeInput: NoteDetailUI?,
        val ivricMobileRegAuthComplete: NoteDetailUI?,
        val passforgotEmailAuthAuthcodeInput: NoteDetailUI,
        val passforgotEmailPassrestInput: NoteDetailUI,
    ) : Parcelable {

        /**
         * Arguments are read in declaration order, which is also the write order. The ten required
         * blocks come first, then two flagged optional ones, then the two last required ones.
         */
        constructor(parcel: Parcel) : this(
            NoteDetailUI.CREATOR.createFromParcel(parcel),
            NoteDetailUI.CREATOR.createFromParcel(parcel),
            NoteDetailUI.CREATOR.createFromParcel(parcel),
            NoteDetailUI.CREATOR.createFromParcel(parcel),
            NoteDetailUI.CREATOR.createFromParcel(parcel),
            NoteDetailUI.CREATOR.createFromParcel(parcel),
            NoteDetailUI.CREATOR.createFromParcel(parcel),
            NoteDetailUI.CREATOR.createFromParcel(parcel),
            NoteDetailUI.CREATOR.createFromParcel(parcel),
            NoteDetailUI.CREATOR.createFromParcel(parcel),
            parcel.readInt().let { if (it == 0) null else it }?.let {
                // Reached only for a nonzero flag, which writeToParcel writes as 1.
                NoteDetailUI.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt().let { if (it == 0) null else it }?.let {
                // The same flag-then-body pattern as the previous optional block.
                NoteDetailUI.CREATOR.createFromParcel(parcel)
            },
            NoteDetailUI.CREATOR.createFromParcel(parcel),
            NoteDetailUI.CREATOR.createFromParcel(parcel)
        ) {

        }

        /**
         * run makes the Parcel the receiver, so writeInt targets out, and the nested writes append
         * to the same stream.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                loginAuthCard.writeToParcel(this, flags)
                mclRegIdentifyMobileInput.writeToParcel(this, flags)
                loginAuthMobile.writeToParcel(this, flags)
                loginAuthEmail.writeToParcel(this, flags)
                loginForgotUidConfMobileInput.writeToParcel(this, flags)
                loginTelExists.writeToParcel(this, flags)
                loginEmailAuthcodeInput.writeToParcel(this, flags)
                deviceCannotAuth.writeToParcel(this, flags)
                passForgotMobileAuth.writeToParcel(this, flags)
                passForgotEmailAuth.writeToParcel(this, flags)
                // The flag must come first because the reader decides from it whether a
                // NoteDetailUI follows.
                if(ivricEmailRegAuthcodeInput == null) writeInt(0)
                else {
                    writeInt(1)
                    ivricEmailRegAuthcodeInput.writeToParcel(this, flags)
                }
                if(ivricMobileRegAuthComplete == null) writeInt(0)
                else {
                    writeInt(1)
                    ivricMobileRegAuthComplete.writeToParcel(this, flags)
                }
                // These two required blocks follow the optional ones, matching the last two reads
                // in the constructor.
                passforgotEmailAuthAuthcodeInput.writeToParcel(this, flags)
                passforgotEmailPassrestInput.writeToParcel(this, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR: Parcelable.Creator<NoteUI> {
            override fun createFromParcel(parcel: Parcel): NoteUI {
                return NoteUI(
                    parcel
                )
            }

            override fun newArray(size: Int): Array<NoteUI?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Title and description are always present; links distinguishes null from an empty list.
     */
    data class NoteDetailUI(
        val title: String,
        val description: String,
        val links: List<LinkUI>?
    ) : Parcelable {

        /**
         * The !! on readString throws if the stream holds a null string. writeToParcel only writes
         * the non-null title and description, so a matching stream does not produce one.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let {
                // A 0 flag means links was null. A present but empty list is written as 1 then 0
                // and reads back as an empty ArrayList, not null.
                if(it == 0) null
                else {
                    // The size follows the flag. With two links, the stream is 1, 2, then three
                    // strings per LinkUI.
                    val size = parcel.readInt()
                    val list = ArrayList<LinkUI>(size)
                    repeat(size) {
                        list.add(LinkUI.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            }
        ) {

        }

        /**
         * The write order is title, description, flag, and then optional size and entries,
         * mirroring the constructor.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeString(title)
                writeString(description)
                if(links == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(links.size)
                    for(link in links) {
                        // out is the same Parcel as the run receiver, so each link's three strings
                        // are appended in sequence.
                        link.writeToParcel(out, flags)
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR: Parcelable.Creator<NoteDetailUI> {
            override fun createFromParcel(parcel: Parcel): NoteDetailUI {
                return NoteDetailUI(
                    parcel
                )
            }

            override fun newArray(size: Int): Array<NoteDetailUI?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A link entry of three strings, written and read in the order replaceKey, caption, url.
     */
    data class LinkUI(
        val replaceKey: String,
        val caption: String,
        val url: String
    ) : Parcelable {

        /**
         * Reads back the three strings in declaration order; a null string throws through !!.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        ) {

        }

        /**
         * The field order here defines the wire layout that the constructor above expects.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeString(replaceKey)
                writeString(caption)
                writeString(url)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LinkUI> {
            override fun createFromParcel(parcel: Parcel): LinkUI {
                return LinkUI(
                    parcel
                )
            }

            override fun newArray(size: Int): Array<LinkUI?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three required strings, read and written in the order title, url, agreementText.
     */
    data class RegAgreement1Ui(
        val title: String,
        val url: String,
        val agreementText: String
    ) : Parcelable {

        /**
         * Declaration order, matching writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        ) {

        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeString(title)
                writeString(url)
                writeString(agreementText)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RegAgreement1Ui> {
            override fun createFromParcel(parcel: Parcel): RegAgreement1Ui {
                return RegAgreement1Ui(
                    parcel
                )
            }

            override fun newArray(size: Int): Array<RegAgreement1Ui?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Five required strings for two agreements under one title. The order is title, then url and
     * text for the first, then url and text for the second.
     */
    data class RegAgreement2Ui(
        val title: String,
        val firstUrl: String,
        val firstAgreementText: String,
        val secondUrl: String,
        val secondAgreementText: String
    ) : Parcelable {

        /**
         * Reads back the strings in the same order as writeToParcel; swapping any two would
         * exchange the values silently, since all are Strings.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        ) {

        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeString(title)
                writeString(firstUrl)
                writeString(firstAgreementText)
                writeString(secondUrl)
                writeString(secondAgreementText)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RegAgreement2Ui> {
            override fun createFromParcel(parcel: Parcel): RegAgreement2Ui {
                return RegAgreement2Ui(
                    parcel
                )
            }

            override fun newArray(size: Int): Array<RegAgreement2Ui?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds a non-null list, so it has no null flag, only a size followed by the entries.
     */
    data class MCLRegCompleteUi(
        val links: List<LinkUi>
    ) : Parcelable {

        /**
         * Two strings, caption then url. It has a different layout from the three-string LinkUI
         * above, so the two CREATORs are not interchangeable on the same stream.
         */
        data class LinkUi(
            val caption: String,
            val url: String
        ) : Parcelable {

            /**
             * Reads caption then url, matching writeToParcel.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!
            ) {

            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.run {
                    writeString(caption)
                    writeString(url)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<LinkUi> {
                override fun createFromParcel(parcel: Parcel): LinkUi {
                    return LinkUi(
                        parcel
                    )
                }

                override fun newArray(size: Int): Array<LinkUi?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The leading int is used directly as the count. An empty list is just a single 0, and
         * three links are 3 followed by six strings.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { size ->
                val list = ArrayList<LinkUi>(size)
                repeat(size) {
                    list.add(LinkUi.CREATOR.createFromParcel(parcel))
                }
                list
            }
        ) {

        }

        /**
         * The size is written before the entries so that the constructor knows how many LinkUi to
         * read.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeInt(links.size)
                links.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MCLRegCompleteUi> {
            override fun createFromParcel(parcel: Parcel): MCLRegCompleteUi {
                return MCLRegCompleteUi(
                    parcel
                )
            }

            override fun newArray(size: Int): Array<MCLRegCompleteUi?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same size-prefixed list layout as MCLRegCompleteUi, with ImageUi entries instead of links.
     */
    data class TutorialsUi(
        val image: List<ImageUi>
    ) : Parcelable {

        /**
         * One tutorial image, written and read as path then linkUrl.
         */
        data class ImageUi(
            val path: String,
            val linkUrl: String
        ) : Parcelable {

            /**
             * Both strings are required; a null read throws through !!.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!
            ) {

            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.run {
                    writeString(path)
                    writeString(linkUrl)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ImageUi> {
                override fun createFromParcel(parcel: Parcel): ImageUi {
                    return ImageUi(
                        parcel
                    )
                }

                override fun newArray(size: Int): Array<ImageUi?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Reads the count, then that many ImageUi objects in list order; a count of 0 yields an
         * empty list.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { size ->
                val list = ArrayList<ImageUi>(size)
                repeat(size) {
                    list.add(ImageUi.CREATOR.createFromParcel(parcel))
                }
                list
            }
        ) {

        }

        /**
         * Writes image.size, then each entry in list order, so the read-back list keeps the same
         * sequence.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeInt(image.size)
                image.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TutorialsUi> {
            override fun createFromParcel(parcel: Parcel): TutorialsUi {
                return TutorialsUi(
                    parcel
                )
            }

            override fun newArray(size: Int): Array<TutorialsUi?> {
                return arrayOfNulls(size)
            }
        }
    }
}
