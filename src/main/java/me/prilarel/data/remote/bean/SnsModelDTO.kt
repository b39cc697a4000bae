/*
 * Top-level SNS model that Gson fills from JSON, with one optional nested object for each section,
 * such as twitter or instagram; any absent section stays null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys contents and notes bind to the singular names content and note.
 */
data class SnsModelDTO (
	@SerializedName("title") val title : String? = null,
	@SerializedName("contents") val content : String? = null,
	@SerializedName("banner") val banner : SnsBannerDTO? = null,
	@SerializedName("twitter") val twitter : SnsTwitterDTO? = null,
	@SerializedName("instagram") val instagram : SnsInstagramDTO? = null,
	@SerializedName("help") val help : SnsHelpDTO? = null,
	@SerializedName("notes") val note : SnsNoteDTO? = null,
	@SerializedName("button") val button : SnsButtonDTO? = null
)
