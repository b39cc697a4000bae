package com.torronor.majica.datalocal.model

/**
 * Default instance with every field unset. DataStore cannot hold null, so this stands for "no value".
 */
val MESSAGE_REFERENCES_LOCAL_NULL: MessageReferenceLocal = MessageReferenceLocal.getDefaultInstance()
