package me.prilarel.domain.pojo

/**
 * 病院連絡情報（座席票発行店舗情報）
 */
data class HospitalInfo(

        /** 緊急連絡フラグ */
        val contactFlg: Boolean? = null,

        /** 病院名 */
        val hospitalName: String? = null)
