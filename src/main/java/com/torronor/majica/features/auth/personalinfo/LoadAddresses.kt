package com.torronor.majica.features.auth.personalinfo

import com.github.michaelbull.result.Ok
import com.torronor.majica.features.auth.AddressUi
import kotlinx.coroutines.awaitCancellation
import com.github.michaelbull.result.Err
import result.Result2
import result.Success
import util.Strings

    // Suspends forever until address lookup parameters are available
    suspend fun PersonalInfoViewModel.loadAddresses(): Result2<Pair<List<AddressUi>, String>> {
        // Without pendingParams this suspends until the caller is cancelled, so it never returns.
        val p = pendingParams ?: awaitCancellation()
        // A Failure passes through untouched. On success, the postcode is formatted from both zip
        // parts.
        return when (val response = src.repository.getAddresses(p.zipCode1, p.zipCode2, p.accessToken)) {
            is Ok -> Success(
                Pair(
                    response.value.map { address ->
                        AddressUi(
                            address.pref,
                            address.city,
                            address.address,
                            address.prefCode
                        )
                    },
                    Strings.formatPostcode(p.zipCode1, p.zipCode2)
                )
            )
            is Err -> response
        }
    }
