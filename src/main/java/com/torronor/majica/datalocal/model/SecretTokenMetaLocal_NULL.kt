/*
 * Protobuf default SecretTokenMetaLocal, used as the serializer's empty value.
 */
package com.torronor.majica.datalocal.model

val SECRET_TOKEN_META_LOCAL_NULL: SecretTokenMetaLocal = SecretTokenMetaLocal.getDefaultInstance()
