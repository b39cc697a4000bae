/*
 * Wraps one nullable string sent under the "messageid" key.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

class DeleteMessageParams(
    @SerializedName("messageid")
    val messageIds: String? = null
)
