package com.torronor.majica.dataremote2.request.mypage

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * 会員情報変更リクエストボディ
 */
@Keep
data class MemberUpdateWithPasswordRequestBody(
  @f_2(name = "password") val password: String?, // パスワード
  @f_2(name = "sex") val sex: String, // 性別
  @f_2(name = "birthday") val birthday: String, // お誕生日
  @f_2(name = "firstname") val firstname: String,
  @f_2(name = "firstnamekana") val firstnamekana: String,
  @f_2(name = "lastname") val lastname: String,
  @f_2(name = "lastnamekana") val lastnamekana: String,
  @f_2(name = "zipcode1") val zipcode1: String, // 郵便番号１
  @f_2(name = "zipcode2") val zipcode2: String, // 郵便番号２
  @f_2(name = "prefname") val prefname: String, // 都道府県
  @f_2(name = "city") val city: String, // 市
  @f_2(name = "town") val town: String, // 町
  @f_2(name = "tel") val tel: String, // 電話番号
)
