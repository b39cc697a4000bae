package com.torronor.majica.ui.main.home.newcharge

import com.torronor.majica.ui.view.BaseToolbar

/** Runs action when the toolbar's back button is pressed. */
internal fun BaseToolbar.setOnBackButtonClicked(action: () -> Unit) {
    onBackButtonClicked = action
}
