/*
 * Copies the four Instagram account values into the domain Instagram by position, so their order
 * must match its constructor.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.InstagramDTO
import me.prilarel.domain.pojo.Instagram

fun InstagramDTO.toInstagram() =
    Instagram(
        accessToken,
        userId,
        id,
        userName
    )
