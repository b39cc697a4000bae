package com.torronor.majica.util

/** The registration form's date formatter (DateUtils.formatter in the older screens). */
val DateUtils.formatter: RegisterDateFormatter
    get() = RegisterDateFormatter
