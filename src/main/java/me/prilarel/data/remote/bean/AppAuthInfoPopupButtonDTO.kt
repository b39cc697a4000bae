/*
 * Gson fills the two button captions and the cancel action from JSON; a missing key leaves that
 * field null.
 */
package me.prilarel.data.remote.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppAuthInfoPopupButtonDTO(
    @SerializedName("agreementCaption")
    val agreementCaption: String? = null,

    @SerializedName("cancelCaption")
    val cancelCaption: String? = null,

    @SerializedName("cancelAction")
    val cancelAction: String? = null
)
