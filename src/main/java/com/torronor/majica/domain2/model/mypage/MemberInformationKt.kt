/*
 * A null profile gives false; any flag but "0", even null, gives true.
 */
@file:JvmName("MemberInformationKt")

package com.torronor.majica.domain2.model.mypage

fun Profile?.directmailFlg(): Boolean {
    if (this == null) return false
    return this.directmailFlg != "0"
}
