/*
 * Fetches addresses for the zip code and access token held in the view model's cache and maps them
 * to UI models. A successful lookup yields the mapped list paired with the full zip string; a
 * failed one passes its error back.
 */
package com.torronor.majica.features.auth.personalinfo

import com.github.michaelbull.result.Ok
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.features.auth.AddressUi
import kotlinx.coroutines.awaitCancellation
import com.github.michaelbull.result.Err
import result.Result2
import result.Success

    // Suspends forever until address lookup parameters are available
    suspend fun PersonalInfoViewModel.loadAddresses(): Result2<Pair<ArrayList<AddressUi>, String>, AppError> {
        // With a null cache, awaitCancellation never resumes and ends only by throwing when the
        // coroutine is cancelled. So no result is returned in that case.
        val p = cache ?: awaitCancellation()
        // Each address maps to AddressUi as pref, city, address, prefCode. The two zip parts are
        // joined, so "123" and "4567" give "1234567". An Err response is returned unchanged.
        return when (val response = repository.addressRepository.getAddresses(p.zipCode1, p.zipCode2, p.accessToken)) {
            is Ok -> Success(
                Pair(
                    ArrayList(response.value.map { address ->
                        AddressUi(
                            address.pref,
                            address.city,
                            address.address,
                            address.prefCode
                        )
                    }),
                    p.zipCode1 + p.zipCode2
                )
            )
            is Err -> response
        }
    }
