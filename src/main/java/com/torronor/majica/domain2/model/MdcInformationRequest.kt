package com.torronor.majica.domain2.model

/**
 * Domain Model
 *
 * @param label ラベル
 * @param pCode コード
 */
data class MdcInformationRequest(val label: String?, val pCode: String?)
