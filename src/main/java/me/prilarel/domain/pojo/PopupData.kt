/*
 * Holds the data for one popup entry, passes it between Android components as a Parcelable, and
 * can pull a video id out of its encoded video link. writeToParcel and CREATOR.createFromParcel
 * must handle the eleven fields in the same order, because a parcel stores no field names, so
 * adding or moving a field means changing both.
 */
package me.prilarel.domain.pojo

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.net.URLDecoder

data class PopupData(
    var message: String? = null,
    val id: String? = null,
    val title: String? = null,
    val index: String? = null,
    val thumbnailUrl: String? = null,
    val url: String? = null,
    val analyticsTag: String? = null,
    val invisibleCondition: Boolean? = null,
    val frameTitle: String? = null,
    val videoUrl: String? = null,
    var isValidVideoUrl: Boolean = false
) : Parcelable {


    fun getYoutubeId(): String {
        return try {
            val url: String = URLDecoder.decode(videoUrl!!, "UTF-8")
            val uri: Uri? = Uri.parse(url)
            // Short links carry the id in the path, full links in the "v" query parameter
            if (url.startsWith("https://youtu.be/")) {
                uri?.lastPathSegment ?: ""
            } else {
                uri?.getQueryParameter("v") ?: ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    companion object CREATOR : Parcelable.Creator<PopupData> {
        override fun createFromParcel(parcel: Parcel): PopupData {
            return PopupData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PopupData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(message)
        writeString(id)
        writeString(title)
        writeString(index)
        writeString(thumbnailUrl)
        writeString(url)
        writeString(analyticsTag)
        // Null is written as one int 0, false as 1 then 0, and true as 1 then 1; the reader takes
        // the second int only after a non-zero flag.
        writeInt(invisibleCondition?.let { 1 } ?: 0)
        invisibleCondition?.let {
            writeInt(if (it) 1 else 0)
        }
        writeString(frameTitle)
        writeString(videoUrl)
        writeInt(if (isValidVideoUrl) 1 else 0)
    }
}
