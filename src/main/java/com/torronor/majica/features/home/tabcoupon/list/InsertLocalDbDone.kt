/*
 * Accepts the Unit emitted after a local insert and returns Unit, doing nothing else.
 */
package com.torronor.majica.features.home.tabcoupon.list

internal suspend fun ignoreInsertLocalDbResult(ignore: Unit) = Unit
