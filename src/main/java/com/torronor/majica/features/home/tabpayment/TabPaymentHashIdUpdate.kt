/*
 * Forwards a non-null hash id to alnovanManager.setHashId; null skips the call.
 */
package com.torronor.majica.features.home.tabpayment

internal suspend fun updateHashIdToAlnovanStep(hashId: String? , viewModel: TabPaymentViewModel) = hashId?.let { viewModel.alnovanManager.setHashId(it) }
