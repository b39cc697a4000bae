package com.torronor.majica.features.auth.personalinfo

import app.loader.Failure
import app.loader.FailureResult
import app.loader.LoaderResult
import app.loader.Success
import app.loader.SuccessResult
import app.shared.PostalCodeFormatter
import app.ui.helpers.AnalyticsHelpers
import com.torronor.majica.features.auth.AddressUi
import navigator.AuthNavigator
import com.torronor.majica.features.auth.navigator.args.SelectAddressArgs
import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector

internal class ViewLifecycleAddressEventCollector(
    private val fragment: PersonalInfoInputFragment
) : FlowCollector<LoaderResult<Pair<ArrayList<AddressUi>, String>>> {
    override suspend fun emit(value: LoaderResult<Pair<ArrayList<AddressUi>, String>>) {
        // A Success with an empty address list does nothing. Failure goes to
        // AnalyticsHelpers.showFailure. FailureResult and SuccessResult throw
        // IllegalStateException through error(), so only Success or Failure may reach this
        // collector.
        when (value) {
            is Success -> value.content.first
                .takeUnless(ArrayList<AddressUi>::isEmpty)
                ?.let { addresses ->
                    addresses.firstOrNull()?.let(fragment::applyAddress) ?: run {
                        // The postal code from the result goes through PostalCodeFormatter.
                        // requestedPostalCode keeps the fragment's argument unchanged.
                        fragment.resolveAuthNavigator().navigate(
                            fragment,
                            AuthNavigator.AuthAction.PersonalInfoToSelectAddress(
                                SelectAddressArgs(
                                    addressEntities = addresses,
                                    postalCode = PostalCodeFormatter.formatPostalCode(value.content.second),
                                    requestedPostalCode = fragment.args.postalCode
                                )
                            )
                        )
                    }
                }
            is Failure -> AnalyticsHelpers.showFailure(
                fragment,
                FailureAction(value, fragment)
            )
            is FailureResult -> error("Should not reach here!")
            is SuccessResult -> error("Should not reach here!")
        }
    }
}
