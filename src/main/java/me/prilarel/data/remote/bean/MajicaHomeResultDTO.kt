/*
 * Holds home screen figures from JSON: current rank, money, point, next-rank detail and a flag for
 * showing the charge option.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The numbers default to 0 and the flag to false, yet every field stays nullable, so readers must
 * still handle null.
 */
data class MajicaHomeResultDTO(
    @SerializedName("currentRank"      ) val currentRank      : Int?      = 0,
    @SerializedName("displayChargeFlg" ) val displayChargeFlg : Boolean? = false,
    @SerializedName("money"            ) val money            : Int?      = 0,
    @SerializedName("nextRank"         ) val nextRank         : NextRankDTO?   = null,
    @SerializedName("point"            ) val point            : Int?      = 0
)
