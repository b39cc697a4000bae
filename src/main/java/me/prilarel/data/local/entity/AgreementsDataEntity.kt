/*
 * Wraps parsed JSON whose one nullable field holds the object under mcl_reg_conf_terms.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class AgreementsDataEntity(
    @SerializedName("mcl_reg_conf_terms")
    val termData : TermDataEntity? = null
)
