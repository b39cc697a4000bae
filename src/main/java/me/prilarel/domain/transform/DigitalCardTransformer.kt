/*
 * Copies a digital card DTO's access token, card number and PIN into the domain DigitalCard
 * unchanged.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.DigitalCardDTO
import me.prilarel.domain.pojo.DigitalCard

fun DigitalCardDTO.toDigitalCard(): DigitalCard {
    return DigitalCard(
        accessToken = accessToken,
        cardNo = cardNo,
        pinNo = pinNo
    )
}
