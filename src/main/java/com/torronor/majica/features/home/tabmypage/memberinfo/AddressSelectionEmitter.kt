/*
 * Reacts to each result of an address lookup for the member info screen, collected from a flow of
 * Result2 values. A Failure opens an error dialog, while a Success holds the candidate addresses
 * plus the postal code that was searched. No addresses leaves the screen unchanged, and exactly
 * one is written straight into the fragment's address fields. Two or more are turned into
 * navigation arguments and handed to the select address screen. The fragment is the only state
 * involved, and every effect goes through it.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.changeemail.AppUtils
import app.shared.PostalCodeFormatter
import com.torronor.majica.domain2.model.Address
import com.torronor.majica.navigator.args.AddressMemberInfoArgs
import com.torronor.majica.navigator.args.SelectAddressMemberInfoArgs
import kotlinx.coroutines.flow.FlowCollector
import app.loader.Failure
import app.loader.FailureResult
import app.loader.Result2
import app.loader.Success
import app.loader.SuccessResult
import app.navigation.AppNavigator

/**
 * Generic only to satisfy FlowCollector; emit casts each value to Result2, so a value of any other
 * type throws ClassCastException.
 */
internal class AddressSelectionEmitter<T>(
    private val fragment: MemberInfoFragment
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // Only Failure and Success are handled; FailureResult or SuccessResult ends in error(),
        // which throws IllegalStateException and stops this collection.
        when (val result = value as Result2<*>) {
            is Failure -> {
                // The failed result is passed to AddressErrorDialog cast to the same pair type
                // that the success branch assumes.
                AppUtils.showErrorDialog(
                    fragment,
                    AddressErrorDialog(
                        result = result as Result2<Pair<ArrayList<MemberInfoUiState.AddressMemberInfoUi>, String>>,
                        fragment = fragment
                    )
                )
            }
            is Success<*> -> {
                (result.content as Pair<ArrayList<MemberInfoUiState.AddressMemberInfoUi>, String>).let { (addresses, postalCode) ->
                    // STEP 1: Nothing to do without addresses
                    if (addresses.isEmpty()) return@let

                    // STEP 2: Try to get single address
                    // Cannot do this if having multiples
                    val singleAddress = addresses.singleOrNull()

                    // STEP 3: Check single address
                    singleAddress?.let { address ->
                        // STEP 4: Fill fields
                        fragment.fillAddressFields(
                            address = address,
                        )
                    } ?: run {
                        // STEP 5: Multiple addresses, let the user choose one
                        with(fragment.screenTracker) {

                            // STEP 6: Map domain address to presentation address
                            val addressMemberInfoArgs = addresses.map {
                                // Only pref, city, address and prefCode are taken from each entry;
                                // the first three constructor arguments are fixed and never read
                                // back. For three candidates the result is three args in the same
                                // order as the list.
                                Address(
                                    0,
                                    "",
                                    "",
                                    it.pref,
                                    it.city,
                                    it.address,
                                    it.prefCode
                                ).run {
                                    AddressMemberInfoArgs(
                                        pref = pref,
                                        city = city,
                                        address = address,
                                        prefCode = prefCode,
                                    )
                                }
                            }

                            // STEP 7: Prepare arguments for select address screen
                            val selectAddressMemberInfoArgs = SelectAddressMemberInfoArgs(
                                addresses = addressMemberInfoArgs,
                                formattedPostalCode = PostalCodeFormatter.formatPostalCode(postalCode)
                            )

                            // STEP 8: Navigate to select address screen
                            navigate(
                                AppNavigator.NavDirection.MemberInfoToSelectAddressDirection(
                                    args = selectAddressMemberInfoArgs
                                )
                            )
                        }
                    }

                }
            }
            is FailureResult -> error("Should not reach here!")
            is SuccessResult<*> -> error("Should not reach here!")
        }
    }

}
