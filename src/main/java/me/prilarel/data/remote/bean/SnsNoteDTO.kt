/*
 * Title and body text of the notes section, parsed by Gson.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class SnsNoteDTO (
	@SerializedName("title") val title : String? = null,
	@SerializedName("contents") val content : String? = null
)
