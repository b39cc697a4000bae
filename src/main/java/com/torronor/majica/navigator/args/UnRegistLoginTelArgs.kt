/*
 * Describes a dialog's title, content, optional close button, optional list of buttons and a link
 * as a Parcelable. Each button is a nested Parcelable written inline in the parent's parcel, so
 * reading depends on matching field order across both classes.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

data class UnRegistLoginTelArgs(val title:String?
                                ,val content:String?
                                ,val closeButton: Boolean?
                                ,val button: List<ButtonArgs>?
                                , val pathOrLink:String?) : Parcelable {
companion object CREATOR : Parcelable.Creator<UnRegistLoginTelArgs>{
override fun createFromParcel(source: Parcel): UnRegistLoginTelArgs = UnRegistLoginTelArgs(source)
override fun newArray(size: Int): Array<UnRegistLoginTelArgs?> = arrayOfNulls(size)}
/**
 * One button's caption and target. Its fields sit inline inside the parent's parcel rather than in
 * a separate parcel.
 */
data class ButtonArgs(val caption:String?, val pathOrLink:String):Parcelable{
companion object CREATOR : Parcelable.Creator<ButtonArgs>{
override fun createFromParcel(source: Parcel): ButtonArgs = ButtonArgs(source)
override fun newArray(size: Int): Array<ButtonArgs?> = arrayOfNulls(size)}
private constructor(source: Parcel) : this(source.readString(), source.readString()!!)

override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(caption)
    writeString(pathOrLink)
}
override fun describeContents(): Int = 0
}
// nullable list: presence flag, then item count followed by the items
private constructor(source: Parcel) : this(source.readString(), source.readString()
, if(source.readInt() == 0) null else source.readInt() != 0
, if(source.readInt() == 0) null else source.readInt().let { count -> ArrayList<ButtonArgs>(count).apply { repeat(count) { add(ButtonArgs.CREATOR.createFromParcel(source)) } } }
                                            , source.readString())
override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(title)
    writeString(content)
    // The nullable Boolean takes two ints, presence then value, so false is written as 1 then 0.
    when(closeButton){ null -> writeInt(0) else -> { writeInt(1); writeInt(if (closeButton) 1 else 0) } }
    // The size written here sets how many ButtonArgs the reader consumes before pathOrLink. Two
    // buttons give 1, 2, then both buttons' strings.
    when(button){ null -> writeInt(0) else -> { writeInt(1); writeInt(button.size); button.forEach { it.writeToParcel(dest, flags) } } }
    writeString(pathOrLink)
}
override fun describeContents(): Int = 0
}
