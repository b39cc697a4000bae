/*
 * Fills an ErrorAlertDialogFragment builder for a failed address lookup. The failure's error
 * becomes readable text, the close button uses the no-op CloseButtonNoOp, and cancelable is set to
 * false.
 */
package com.torronor.majica.features.auth.personalinfo

import app.auth.signinemail.ModelMapper.toReadableError
import app.loader.Failure
import app.loader.Result2
import com.torronor.majica.R
import com.torronor.majica.features.auth.AddressUi
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment
import java.util.ArrayList
import kotlin.Pair

internal class AddressErrorDialog(
    private val result: Result2<Pair<ArrayList<AddressUi>, String>>,
    private val fragment: PersonalInfoInputFragment
): (ErrorAlertDialogFragment.Builder) -> Unit {

    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        // The result must be a Failure. Any other Result2 makes this cast throw before anything is
        // set on the builder.
        builder.setError(
            (result as Failure).error.toReadableError(fragment.requireContext())
        )
        builder.setPositiveButton(fragment.getString(R.string.auth_close), CloseButtonNoOp)
        builder.cancelable = false
    }
}
