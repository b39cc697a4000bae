/*
 * Carries pref, city, address and prefCode as a Parcelable argument, with value equality so
 * instances holding the same four values compare and hash alike. writeToParcel and CREATOR must
 * stay in step: both handle pref, city, address and then prefCode, so a field that is added or
 * moved has to change in both at the same position.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

public class AddressMemberInfoArgs(
    public val pref: String,
    public val city: String,
    public val address: String,
    public val prefCode: Int,
) : Parcelable {
    override fun hashCode(): Int {
        // Folds the four fields with the usual 31 multiplier in declaration order, so instances
        // that equals treats as equal always hash alike.
        var result = pref.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + address.hashCode()
        return 31 * result + prefCode.hashCode()
    }
    
    override fun toString(): String {
        return "AddressMemberInfoArgs(pref=$pref, city=$city, address=$address, prefCode=$prefCode)"
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressMemberInfoArgs) return false
        if (pref != other.pref) return false
        if (city != other.city) return false
        if (address != other.address) return false
        if (prefCode != other.prefCode) return false
        
        return true
    }
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pref)
        out.writeString(city)
        out.writeString(address)
        out.writeInt(prefCode)
    }

    
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AddressMemberInfoArgs> =
            object : Parcelable.Creator<AddressMemberInfoArgs> {
                override fun createFromParcel(parcel: Parcel): AddressMemberInfoArgs {
                    // Reads back in the order writeToParcel wrote; each !! turns a null string
                    // into a NullPointerException rather than a null field.
                    return AddressMemberInfoArgs(
                        pref = parcel.readString()!!,
                        city = parcel.readString()!!,
                        address = parcel.readString()!!,
                        prefCode = parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<AddressMemberInfoArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
