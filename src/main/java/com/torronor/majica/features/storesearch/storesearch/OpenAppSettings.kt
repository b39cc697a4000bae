package com.torronor.majica.features.storesearch.storesearch

import android.content.Intent
import android.net.Uri

internal class OpenAppSettings(val fragment: StoreSearchFragment) : () -> Unit {

    override fun invoke() {
        // Settings screen for one app, chosen by the package URI below.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.parse("package:" + fragment.requireContext().packageName)
        // Goes through settingsLauncher, so the return from settings reaches that launcher.
        fragment.settingsLauncher.launch(intent)
    }
}
