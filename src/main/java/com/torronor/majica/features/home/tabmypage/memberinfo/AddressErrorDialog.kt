/*
 * Fills an error alert builder for a failed address lookup with an error icon, the failure's
 * message and a close button that does nothing. The dialog cannot be cancelled, so that button is
 * the only way to dismiss it.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import app.loader.Failure
import app.loader.Result2
import com.torronor.majica.R
import com.torronor.majica.core2.dialog.ErrorAlertDialogFragment
import util.errorMessageFor

class AddressErrorDialog(
    private val result: Result2<Pair<ArrayList<MemberInfoUiState.AddressMemberInfoUi>, String>>,
    private val fragment: MemberInfoFragment
) : (ErrorAlertDialogFragment.Builder) -> Unit {
    override fun invoke(builder: ErrorAlertDialogFragment.Builder) {
        builder.setErrorIcon()
        // Expects result to be a Failure; any other Result2 makes this cast throw.
        val errorMsg = (result as Failure).error.errorMessageFor(fragment.requireContext())
        builder.copyFrom(errorMsg)
        builder.setButton(fragment.getString(R.string.member_close), ErrorDialogNoOp)
        builder.cancelable = false
    }
}
