/*
 * Bundles one menu entry's identity, display and switch state, plus an optional security status
 * and contact details, as a Parcelable for passing between screens.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class SubCategoryArgs(val menuId:String
,val menuName:String
,val iconPath:String
,val pathOrLink:String
,val isVisible: Boolean
,val index:Int
,val isSwitchOn: Boolean
,val statusSecurity: Int?
,val currentEmail: String?
,val currentPhone: String?) : Parcelable {
companion object CREATOR : Parcelable.Creator<SubCategoryArgs>{
override fun createFromParcel(source: Parcel): SubCategoryArgs = SubCategoryArgs(source)
override fun newArray(size: Int): Array<SubCategoryArgs?> = arrayOfNulls(size)}
/**
 * Reads in writeToParcel's order: four non-null strings, visibility, index, switch, a presence
 * flag for statusSecurity, then email and phone. For example, 0 gives a null statusSecurity, while
 * 1 followed by 2 gives 2.
 */
private constructor(source: Parcel) : this(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!
, source.readInt() != 0, source.readInt(), source.readInt() != 0, if(source.readInt() == 0) null else source.readInt(), source.readString(), source.readString())

override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
writeString(menuId)
writeString(menuName)
writeString(iconPath)
writeString(pathOrLink)
writeInt(if(isVisible) 1 else 0)
writeInt(index)
writeInt(if(isSwitchOn) 1 else 0)
when (statusSecurity) {null -> writeInt(0) else -> {writeInt(1); writeInt(statusSecurity)}}
writeString(currentEmail)
writeString(currentPhone)
}

override fun describeContents(): Int = 0
}
