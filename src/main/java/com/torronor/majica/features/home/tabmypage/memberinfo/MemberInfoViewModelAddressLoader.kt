/*
 * Looks up addresses for the active query's two zip code parts through the address repository.
 * Success yields the address UI items paired with a key built from the same parts, and failure
 * returns the repository's error unchanged.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import com.github.michaelbull.result.Ok
import kotlinx.coroutines.awaitCancellation
import com.github.michaelbull.result.Err
import com.torronor.majica.domain.model.AppError
import result.Result2
import result.Success
import util.Strings

internal suspend fun MemberInfoViewModel.loadAddresses(): Result2<Pair<ArrayList<MemberInfoUiState.AddressMemberInfoUi>, String>, AppError> {
    // Without a query there is nothing to load, so wait until the loader is cancelled.
    val query = activeLoadJob ?: awaitCancellation()
    // The key is built from the same captured query, so it matches the parts sent below.
    val addressKey = Strings.addressKey(query.zipCode1, query.zipCode2)

    // mapTo appends in iteration order, so the list keeps the repository's order.
    return when (
        val result = getAddressUseCase.repository
            .getAddresses(query.zipCode1, query.zipCode2)
    ) {
        is Ok -> Success(
            result.value.mapTo(ArrayList()) { address ->
                MemberInfoUiState.AddressMemberInfoUi(
                    pref = address.pref,
                    city = address.city,
                    address = address.address,
                    prefCode = address.prefCode,
                )
            } to addressKey
        )
        is Err -> Err(result.error)
    }
}
