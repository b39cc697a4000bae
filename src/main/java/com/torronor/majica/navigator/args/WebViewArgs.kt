/*
 * Sends a web view's URL, optional title, host, modal flag and optional screen id as navigation
 * arguments through a Parcel. The write helper and the creator must handle the five fields in the
 * same order, since a Parcel is read strictly in sequence.
 */
package com.torronor.majica.navigator.args

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.torronor.majica.deeplink_handler.URLScheme

data class WebViewArgs(
    val url: Uri,
    val title: String?,
    val host: URLScheme.Host,
    val isModalWebView: Boolean,
    val screenId: String?
): Parcelable {
    /**
     * Short form for the non-modal case, where isModalWebView is false and screenId is null.
     */
    constructor(
        url: Uri,
        title: String?,
        host: URLScheme.Host
    ) : this(url, title, host, false, null)

    override fun describeContents(): Int =
        describeContentsHelper()

    override fun writeToParcel(dest: Parcel, flags: Int) =
        writeToParcelHelper(dest, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebViewArgs> = WebViewArgsCreator()
    }
}

class WebViewArgsCreator : Parcelable.Creator<WebViewArgs> {
    override fun createFromParcel(source: Parcel): WebViewArgs =
        WebViewArgs(
            url = source.readParcelable(WebViewArgs::class.java.classLoader)!!,
            title = source.readString(),
            host = source.readParcelable(WebViewArgs::class.java.classLoader)!!,
            isModalWebView = source.readInt() != 0,
            screenId = source.readString()
        )

    override fun newArray(size: Int): Array<WebViewArgs?> =
        arrayOfNulls(size)
}

private fun WebViewArgs.describeContentsHelper(): Int =
    0

private fun WebViewArgs.writeToParcelHelper(dest: Parcel, flags: Int) {
    dest.writeParcelable(url, flags)
    dest.writeString(title)
    dest.writeParcelable(host, flags)
    // Parcel is written here without a boolean, so true is stored as 1 and false as 0. The creator
    // maps any non-zero back to true.
    dest.writeInt(if (isModalWebView) 1 else 0)
    dest.writeString(screenId)
}
