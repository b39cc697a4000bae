/*
 * Holds an optional caption and url as a Parcelable argument, compared and hashed by both values.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

public class ButtonArgs(
    public val caption: String?,
    public val url: String?,
) : Parcelable { 
    override fun toString(): String = "ButtonArgs(caption=$caption, url=$url)"
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonArgs) return false
        if (caption != other.caption) return false
        if (url != other.url) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        // A null field counts as 0; for example, caption null and url "x" gives 31 * 0 + 120 =
        // 120.
        var result = caption?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so either field may be absent on
        // both sides; the order is caption, then url.
        out.writeString(caption)
        out.writeString(url)
    }

    
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ButtonArgs> =
            object : Parcelable.Creator<ButtonArgs> {
                override fun createFromParcel(parcel: Parcel): ButtonArgs {
                    // There is no !! here, so a null that is read simply becomes a null field.
                    return ButtonArgs(
                        caption = parcel.readString(),
                        url = parcel.readString(),
                    )
                }
                
                override fun newArray(size: Int): Array<ButtonArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
