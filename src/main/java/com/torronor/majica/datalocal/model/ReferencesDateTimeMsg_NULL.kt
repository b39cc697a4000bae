/*
 * Protobuf default ReferenceDateTimeMsg, used as the serializer's empty value.
 */
package com.torronor.majica.datalocal.model

val REFERENCE_DATE_TIME_MSG_NULL: ReferenceDateTimeMsg = ReferenceDateTimeMsg.getDefaultInstance()
