/*
 * Opens the system settings page for this app, so the user can change its permissions there.
 */
package app.storeselection2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.torronor.majica.features.auth.store.StoreSelectionFragment

class OpenAppSettingsAction(
    private val fragment: StoreSelectionFragment
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The "package:" URI points the details screen at this app's own package.
            data = Uri.parse("package:${fragment.requireActivity().packageName}")
        }
        fragment.settingsLauncher.launch(intent)
    }
}
