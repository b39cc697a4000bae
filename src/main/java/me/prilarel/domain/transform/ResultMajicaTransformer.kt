/*
 * Converts the majica data response into domain objects. Status is copied as is, and each nested
 * block goes through its own converter.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.BenefitDTO
import me.prilarel.data.remote.bean.NoticeHomeResultDTO
import me.prilarel.data.remote.bean.ResultMajicaDataDTO
import me.prilarel.domain.pojo.Benefit
import me.prilarel.domain.pojo.NoticeHomeResult
import me.prilarel.domain.pojo.ResultMajicaData

/**
 * Each nested block is converted only when present, so a missing block stays null; the reserved
 * value is read from the reservedDTO field.
 */
fun ResultMajicaDataDTO.toResultMajicaData() = ResultMajicaData(
    status = this.status,
    majica = this.majica?.toMajica1(),
    benefit = this.benefit?.toBenefit(),
    coupon = this.coupon?.toCoupon(),
    reserved = this.reservedDTO?.toCouponInfoReserved()
)

/**
 * Only path_or_link is carried, renamed to path.
 */
fun BenefitDTO.toBenefit() = Benefit(path = this.path_or_link)
/**
 * The arguments are positional, so their order must match the NoticeHomeResult constructor.
 */
fun NoticeHomeResultDTO.toNoticeHomeResult() = NoticeHomeResult(date, title, pathOrLink)
