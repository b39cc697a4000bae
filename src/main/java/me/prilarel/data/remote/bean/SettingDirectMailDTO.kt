/*
 * Holds the "directmailflg" boolean as a var, so it can be reassigned after parsing.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class SettingDirectMailDTO(
    @SerializedName("directmailflg")
    var directmailflg: Boolean? = null)
