/*
 * Maps the member authentication DTO into domain objects. toMemberAuth builds the screen through
 * toMemberAuthScreen, which in turn maps its links and notice, and every mapper is public so a
 * nested part can also be converted on its own.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.MemberAuthDTO
import me.prilarel.data.remote.bean.MemberAuthLinkDTO
import me.prilarel.data.remote.bean.MemberAuthNoticeDTO
import me.prilarel.data.remote.bean.MemberAuthScreenDTO
import me.prilarel.domain.pojo.MemberAuth
import me.prilarel.domain.pojo.MemberAuthLink
import me.prilarel.domain.pojo.MemberAuthNotice
import me.prilarel.domain.pojo.MemberAuthScreen

fun MemberAuthDTO.toMemberAuth(): MemberAuth = MemberAuth(
    authentication = authentication,
    pathOrLink = pathOrLink,
    screen = screen?.toMemberAuthScreen()
)

fun MemberAuthScreenDTO.toMemberAuthScreen(): MemberAuthScreen = MemberAuthScreen(
    title = title,
    description = description,
    link = link?.map { it.toMemberAuthLink() },
    notice = notice?.toMemberAuthNotice()
)

fun MemberAuthLinkDTO.toMemberAuthLink(): MemberAuthLink = MemberAuthLink(
    index = index,
    caption = caption,
    pathOrLink = pathOrLink
)

fun MemberAuthNoticeDTO.toMemberAuthNotice(): MemberAuthNotice = MemberAuthNotice(
    title = title,
    description = description
)
