package com.torronor.majica.ui.view

/**
 * Told of the switch row's check changes and taps. Screens implement [onSwitch]; a check change is
 * reported to it.
 */
interface SwitchListener {
    fun onSwitch(isChecked: Boolean) {}

    fun onCheckedChanged(isChecked: Boolean) = onSwitch(isChecked)

    fun onClicked() {}
}
