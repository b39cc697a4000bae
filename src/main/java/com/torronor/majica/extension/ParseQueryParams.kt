package com.torronor.majica.extension

/** The query parameters of a link (a scheme url), each name with its first value. */
fun parseQueryParams(url: String): Map<String, String> = url.parseQuery()
