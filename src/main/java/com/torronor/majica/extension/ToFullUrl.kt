package com.torronor.majica.extension

import me.prilarel.data.remote.ApiEndpoints

/** This url made absolute: a path the API sends (e.g. an icon) is put under the API's base. */
fun String.toFullUrl(): String = ApiEndpoints.buildUrl(this)
