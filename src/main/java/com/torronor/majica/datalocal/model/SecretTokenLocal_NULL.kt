/*
 * Protobuf default SecretTokenLocal, used as the serializer's empty value.
 */
package com.torronor.majica.datalocal.model

val SECRET_TOKEN_LOCAL_NULL: SecretTokenLocal = SecretTokenLocal.getDefaultInstance()
