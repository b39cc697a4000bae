/*
 * Immutable result holder: every property has a default, campaignPoint 0 and the rest null, so
 * partial data still constructs.
 */
package me.prilarel.domain.pojo

data class ResultRegister(
    val campaignPoint: Int = 0,
    val uid: String? = null,
    val note: Note? = null,
    val unavailable: List<Unavailable?>? = null,
    val majica: Majica? = null,
    val topBlock: TopBlock? = null,
    val middleBlock: MiddleBlock? = null,
    val bottomBlock: BottomBlock? = null,
    val appsFlyer: AppsFlyer? = null
)
