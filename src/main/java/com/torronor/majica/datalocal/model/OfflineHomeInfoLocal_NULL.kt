package com.torronor.majica.datalocal.model

/**
 * Default instance with every field unset. DataStore cannot hold null, so this stands for "no value".
 */
val OFFLINE_HOME_INFO_LOCAL_NULL: OfflineHomeInfoLocal = OfflineHomeInfoLocal.getDefaultInstance()
