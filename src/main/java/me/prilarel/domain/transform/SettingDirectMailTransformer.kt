/*
 * Copies the direct mail flag from the settings response into a SettingDirectMailResult unchanged.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.SettingDirectMailDTO
import me.prilarel.domain.pojo.SettingDirectMailResult

fun SettingDirectMailDTO.toSettingDirectMailResult() = SettingDirectMailResult(
    directmailflg = this.directmailflg
)
