package com.torronor.majica.features.auth.personalinfo

import app.loader.Failure
import app.loader.FailureResult
import app.loader.Result2
import app.loader.Success
import app.loader.SuccessResult
import app.shared.PostalCodeFormatter
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import com.torronor.majica.features.auth.AddressUi
import navigator.AuthNavigator
import com.torronor.majica.features.auth.navigator.args.SelectAddressArgs
import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector

internal class ViewLifecycleAddressSelectionCollector(
    private val fragment: PersonalInfoInputFragment
) : FlowCollector<Result2<Pair<ArrayList<AddressUi>, String>>> {
    override suspend fun emit(value: Result2<Pair<ArrayList<AddressUi>, String>>) {
        // Empty address lists on Success are ignored. Failure is reported through
        // showErrorAlertDialog with AddressErrorDialog. FailureResult and SuccessResult throw
        // IllegalStateException, so upstream must emit only Success or Failure.
        // The loader's events implement Result2 raw, so they are told apart as plain objects.
        when (val event = value as Any) {
            is Success<*> -> (event.content as Pair<ArrayList<AddressUi>, String>).let { content -> content.first
                .takeUnless(ArrayList<AddressUi>::isEmpty)
                ?.let { addresses ->
                    addresses.singleOrNull()?.let(fragment::applyAddress) ?: run {
                        // Navigation passes the result's postal code through PostalCodeFormatter.
                        // isCardLess comes from the fragment's arguments.
                        fragment.authNavigator.navigate(
                            fragment,
                            AuthNavigator.AuthAction.PersonalInfoToSelectAddress(
                                SelectAddressArgs(
                                    addresses = addresses,
                                    formattedPostalCode = PostalCodeFormatter.formatPostalCode(content.second),
                                    isCardLess = fragment.args.isCardLess
                                )
                            )
                        )
                    }
                } }
            is Failure -> fragment.showErrorAlertDialog(AddressErrorDialog(value, fragment))
            is FailureResult -> error("Should not reach here!")
            is SuccessResult<*> -> error("Should not reach here!")
        }
    }
}
