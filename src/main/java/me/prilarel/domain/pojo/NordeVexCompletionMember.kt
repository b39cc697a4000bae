/*
 * Carries a member's profile, address, anniversary and auth details between Android components by
 * flattening them into a Parcel and rebuilding them from it. writeToParcel writes each field in
 * constructor order, and Creator.createFromParcel reads them back positionally in that same order.
 * Any added, removed or reordered property must change both methods together. Strings carry null
 * through writeString, while the nullable Boolean and Int fields use an int presence marker
 * followed by the value.
 */
package me.prilarel.domain.pojo

import android.os.Parcel
import android.os.Parcelable

data class NordeVexCompletionMember(
    val birthday : String? = null,
    val lastName : String? = null,
    val zipCode1 : String? = null,
    val zipCode2 : String? = null,
    val town : String? = null,
    val city : String? = null,
    val sex : String? = null,
    val anniversary1ModifyFlg : Boolean? = null,
    val prefName : String? = null,
    val lastNameKana : String? = null,
    val firstNameKana : String? = null,
    val anniversary2ModifyFlg : Boolean? = null,
    val firstName : String? = null,
    val tel : String? = null,
    val cardNo : String? = null,
    val anniversary3ModifyFlg : Boolean? = null,
    val anniversary3 : String? = null,
    val anniversary2 : String? = null,
    val anniversary1 : String? = null,
    val logintel : String? = null,
    val authToken : String? = null,
    val authType : Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel has no field names, so each write here must match the read at the same position in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthday)
        parcel.writeString(lastName)
        parcel.writeString(zipCode1)
        parcel.writeString(zipCode2)
        parcel.writeString(town)
        parcel.writeString(city)
        parcel.writeString(sex)
        // Presence marker: false becomes 1 then 0, true becomes 1 then 1, and null becomes a
        // single 0 with no value int.
        if(anniversary1ModifyFlg!=null){
            parcel.writeInt(1)
            parcel.writeInt(if(anniversary1ModifyFlg!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(prefName)
        parcel.writeString(lastNameKana)
        parcel.writeString(firstNameKana)
        if(anniversary2ModifyFlg!=null){
            parcel.writeInt(1)
            parcel.writeInt(if(anniversary2ModifyFlg!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(firstName)
        parcel.writeString(tel)
        parcel.writeString(cardNo)
        if(anniversary3ModifyFlg!=null){
            parcel.writeInt(1)
            parcel.writeInt(if(anniversary3ModifyFlg!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(anniversary3)
        parcel.writeString(anniversary2)
        parcel.writeString(anniversary1)
        parcel.writeString(logintel)
        parcel.writeString(authToken)
        // An authType of 7 is written as 1 then 7, and null as a lone 0.
        if(authType!=null){
            parcel.writeInt(1)
            parcel.writeInt(authType!!)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<NordeVexCompletionMember>{
        override fun createFromParcel(source: Parcel): NordeVexCompletionMember {
            // Kotlin evaluates arguments left to right, so reads happen in declaration order. In
            // each conditional the first readInt consumes the marker, and only a nonzero marker
            // triggers the second readInt: for example, 1,0 yields false and a lone 0 yields null.
            return NordeVexCompletionMember(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if(source.readInt()!=0) source.readInt()!=0 else null,
                source.readString(),
                source.readString(),
                source.readString(),
                if(source.readInt()!=0) source.readInt()!=0 else null,
                source.readString(),
                source.readString(),
                source.readString(),
                if(source.readInt()!=0) source.readInt()!=0 else null,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if(source.readInt()!=0) source.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<NordeVexCompletionMember?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<NordeVexCompletionMember> = Creator()
    }
}
