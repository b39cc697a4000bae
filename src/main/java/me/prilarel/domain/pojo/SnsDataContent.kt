package me.prilarel.domain.pojo

/**
 * SNS Bean Item
 */
data class SnsDataContent(
        val snsModel: SnsModel? = null,
        val snsInfo: List<SnsInfo>? = null
)
