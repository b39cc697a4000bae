/*
 * Puts loosely grouped response fields (status, texts, links, tooltip, amount list, authentication
 * and tutorial data) into one flat object whose fields are all optional.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class SimpleDTO(
    @SerializedName("amount_list")
    val amountList: AmountListDTO? = null,
    @SerializedName("authentication")
    val authentication: AuthenticationDTO? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("tooltip")
    val tooltip: TooltipDTO? = null,
    @SerializedName("tutorialPaths")
    val tutorialPaths: List<String>? = null,
    @SerializedName("tutorialurl")
    val tutorialUrl: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("usedescription")
    val useDescription: UseDescriptionDTO? = null)
