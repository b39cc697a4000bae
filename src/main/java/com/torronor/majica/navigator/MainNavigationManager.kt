package com.torronor.majica.navigator

import androidx.navigation.ui.AppBarConfiguration
import com.torronor.majica.R
import events.EventStream
import kotlinx.coroutines.flow.StateFlow
import app.navigation.NavigationConfiguration

public interface MainNavigationManager  {
    public val destinations: EventStream<NavigationConfiguration>

    /**
     * The current screen's navigation setup, null while no screen has published one (or after it
     * paused).
     */
    public val navigationState: StateFlow<NavigationConfiguration?>
        get() = destinations

    public fun navigateTo(configuration: NavigationConfiguration)

    public fun navigateBack()

    public companion object {
        /** The app bar setup with the top-level destinations; the same as APPBAR_CONFIGURATION. */
        public val destinations: AppBarConfiguration
            @JvmName("destinationsConfiguration") get() = APPBAR_CONFIGURATION

        /** The same app bar setup, for the screens that ask for it as a call. */
        public fun getDestinations(): AppBarConfiguration = APPBAR_CONFIGURATION

        // LazyThreadSafetyMode.NONE does no locking, so concurrent first reads from several
        // threads could build the configuration more than once.
        public val APPBAR_CONFIGURATION: AppBarConfiguration by lazy(LazyThreadSafetyMode.NONE) {
            // AppBarConfiguration treats these destinations as top-level, so the app bar shows no
            // Up button on them.
            AppBarConfiguration(
                setOf(
                    R.id.authFragment,
                    R.id.homeFragment,
                    R.id.maintenanceNotificationFragment,
                    R.id.maintenancePaymentFragment,
                    R.id.offlineErrorFragment,
                    R.id.suspendAccountAlreadyFragment
                )
            )
        }
    }
}
