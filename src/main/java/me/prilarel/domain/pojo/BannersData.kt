/*
 * Groups the optional home, card-info invitation and registration-complete invitation banners.
 */
package me.prilarel.domain.pojo

data class BannersData(val home: BannerData? = null,
                       val cardInfoInvitation: BannerData? = null,
                       val regCompleteInvitation: BannerData? = null)
