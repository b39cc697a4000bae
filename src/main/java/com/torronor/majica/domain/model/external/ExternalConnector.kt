package com.torronor.majica.domain.model.external

/**
 * 외부 연동에 필요한 정보를 담는 데이터 클래스
 */
data class ExternalConnector(
    val service: String,
    val pathOrLink: String
)
