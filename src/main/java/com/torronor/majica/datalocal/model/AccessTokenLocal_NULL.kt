package com.torronor.majica.datalocal.model

/**
 * Default instance with every field unset. DataStore cannot hold null, so this stands for "no value".
 */
val ACCESS_TOKEN_LOCAL_NULL: AccessTokenLocal = AccessTokenLocal.getDefaultInstance()
