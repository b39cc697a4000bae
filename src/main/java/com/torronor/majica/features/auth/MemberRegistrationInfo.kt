/*
 * Holds the member's rank fields, a date-time string, two image URLs and optional appsflyer data,
 * and parcels them as one nested stream. MemberRegistrationInfo writes its strings, then a 0/1
 * presence flag and, when present, hands off to AppsflyerInfo. AppsflyerInfo writes a count and
 * then each EventInfo in turn. Each creator reads back in exactly the order its writeToParcel
 * wrote and calls the nested CREATOR for its children, so the layouts of all three classes must
 * stay in step.
 */
package com.torronor.majica.features.auth

import android.os.Parcel
import android.os.Parcelable

data class MemberRegistrationInfo(
    val currentRank: String?,
    val currentRankText: String?,
    val currentDateTime: String?,
    val image2xUrl: String?,
    val imageUrl: String?,
    val appsflyer: AppsflyerInfo?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currentRank)
        out.writeString(currentRankText)
        out.writeString(currentDateTime)
        out.writeString(image2xUrl)
        out.writeString(imageUrl)
        if (appsflyer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object is written inline into the same Parcel rather than through
            // writeParcelable, so no class name is recorded and the reader must call
            // AppsflyerInfo.CREATOR directly.
            appsflyer.writeToParcel(out, flags)
        }
    }

    data class AppsflyerInfo(
        val cuid: String,
        val events: List<EventInfo>
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cuid)
            // The event count goes first so the reader knows how many events follow; an empty list
            // writes just 0.
            out.writeInt(events.size)
            for (event in events) {
                event.writeToParcel(out, flags)
            }
        }

        data class EventInfo(
            val eventName: String,
            val eventParams: Map<String, Int>
        ) : Parcelable {

            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(eventName)
                // Each map entry is a key string followed by its int value, so a map {a=1, b=2}
                // writes the name, then 2, a, 1, b, 2.
                out.writeInt(eventParams.size)
                for ((k, v) in eventParams) {
                    out.writeString(k)
                    out.writeInt(v)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<EventInfo> = EventInfoCreator()
            }

            class EventInfoCreator : Parcelable.Creator<EventInfo> {
                override fun createFromParcel(parcel: Parcel) = EventInfo(
                    eventName = parcel.readString()!!,
                    eventParams = buildMap {
                        // The entry count is read once when the range is built, and each pass then
                        // consumes one key and one value.
                        for (j in 0 until parcel.readInt()) {
                            val k = parcel.readString()!!
                            val v = parcel.readInt()
                            put(k, v)
                        }
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<EventInfo>(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AppsflyerInfo> = AppsflyerInfoCreator()
        }

        class AppsflyerInfoCreator : Parcelable.Creator<AppsflyerInfo> {
            override fun createFromParcel(parcel: Parcel): AppsflyerInfo {
                val cuid = parcel.readString()!!
                val size = parcel.readInt()
                // The list is pre-sized to the count just read, and each EventInfo creator call
                // moves the parcel past one event.
                val events = ArrayList<EventInfo>(size)
                for (j in 0 until size) {
                    events.add(EventInfo.CREATOR.createFromParcel(parcel))
                }
                return AppsflyerInfo(
                    cuid = cuid,
                    events = events
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AppsflyerInfo>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberRegistrationInfo> = MemberRegistrationInfoCreator()
    }

    class MemberRegistrationInfoCreator : Parcelable.Creator<MemberRegistrationInfo> {
        override fun createFromParcel(parcel: Parcel) = MemberRegistrationInfo(
            currentRank = parcel.readString(),
            currentRankText = parcel.readString(),
            currentDateTime = parcel.readString(),
            image2xUrl = parcel.readString(),
            imageUrl = parcel.readString(),
            appsflyer = if (parcel.readInt() == 0) null else
                AppsflyerInfo.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<MemberRegistrationInfo>(size)
    }
}
