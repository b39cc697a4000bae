/*
 * Wraps the single "url" string of a response; null when the key is absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class DoOpenCardIntegrateDTO(@SerializedName("url")
                                  val url: String? = null)
