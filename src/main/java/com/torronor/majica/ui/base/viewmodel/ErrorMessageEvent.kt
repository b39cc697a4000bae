package com.torronor.majica.ui.base.viewmodel

/**
 * A message for the screen to show in the error dialog, with the analytics screen name of that
 * dialog.
 */
data class ErrorMessageEvent(
    val errorMessage: String,
    val aaScreenName: String
)
