/*
 * Carries a nullable title and description and flattens them into a Parcel as two strings.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class AuthenticationDescription(val title: String? = null,
                                     val description: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<AuthenticationDescription> {
        /**
         * The reads run in argument order, title then description, matching writeToParcel; a null
         * string written comes back as null.
         */
        override fun createFromParcel(source: Parcel) = with(source) { AuthenticationDescription(readString(), readString()) }

        override fun newArray(size: Int) = arrayOfNulls<AuthenticationDescription?>(size)
    }
}
