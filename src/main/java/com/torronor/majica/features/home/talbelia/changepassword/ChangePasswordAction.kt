package com.torronor.majica.features.home.talbelia.changepassword

/**
 * Inputs of the change-password screen.
 */
sealed interface ChangePasswordAction {

    data class PasswordValueChanged(val value: String) : ChangePasswordAction

    data class NewPasswordValueChanged(val value: String) : ChangePasswordAction

    data class PasswordFocusChanged(val isFocused: Boolean) : ChangePasswordAction

    data class NewPasswordFocusChanged(val isFocused: Boolean) : ChangePasswordAction

    object ChangePasswordBtnTapped : ChangePasswordAction
}
