package com.torronor.majica.datalocal.model

/**
 * Default instance with every field unset. DataStore cannot hold null, so this stands for "no value".
 */
val HASH_ID_LOCAL_NULL: HashIdLocal = HashIdLocal.getDefaultInstance()
