package com.torronor.majica.data.repository

/**
 * 병렬 로직 실행 중 실패한 결과 값을 전파하기 위한 예외 클래스
 */
internal class ZipThrowable(val value: Any?) : RuntimeException()
