/*
 * Keeps only UpdateListFilterSelectedAction values from a flow of any values.
 */
package com.torronor.majica.features.home.tabcoupon.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun Flow<Any>.listFilterSelectedFlow(): Flow<Any> = flow {
    collect { emitListFilterSelected(it) }
}
