/*
 * Gson-mapped charge data found under the simple key: status fields, links and texts, plus nested
 * amount, description, authentication, tooltip, lp, types and banner objects.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class MoneyChargeDataSimpleDTO(
    @SerializedName("status") val status: String? = null,
    @SerializedName("status_message") val statusMessage: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("tutorialurl") val tutorialUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("amount_list") val amountList: MoneyAmountListDTO? = null,
    @SerializedName("usedescription") val useDescriptionData: UseDescriptionDataDTO? = null,
    @SerializedName("authentication") val authentication: AuthenticationDataDTO? = null,
    @SerializedName("tutorialPaths") val tutorialPaths: List<String>? = null,
    @SerializedName("tooltip") val tooltip: TooltipDTO? = null,
    @SerializedName("lp") val landingPage: LandingPageChargeDTO? = null,
    @SerializedName("types") val types: ChargeTypeDTO? = null,
    @SerializedName("banner") val banner: List<BannerSimpleDTO>? = null
)
