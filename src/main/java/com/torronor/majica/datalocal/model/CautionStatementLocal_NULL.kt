package com.torronor.majica.datalocal.model

/**
 * Default instance with every field unset. DataStore cannot hold null, so this stands for "no value".
 */
val CAUTION_STATEMENT_LOCAL_NULL: CautionStatementLocal = CautionStatementLocal.getDefaultInstance()
