/*
 * Turns each incoming configuration into a non-null one before passing it downstream. Non-null
 * values go through unchanged and leave the cache alone. A null is replaced by a configuration for
 * the activity's current NavController, reusing the cached one when it still matches.
 */
package com.torronor.majica.main

import androidx.navigation.fragment.NavHostFragment
import com.torronor.majica.navigator.MainNavigationManager
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import app.navigation.NavigationConfiguration

class ConfigNavAppbarMapCollector(
    private val collector: FlowCollector<NavigationConfiguration>,
    private val activity: BaseMainActivity,
    private val navRef: Ref.ObjectRef<NavigationConfiguration?>
) : FlowCollector<NavigationConfiguration?> {
    override suspend fun emit(navConfig: NavigationConfiguration?) {
        var resolvedConfig = navConfig
        if (resolvedConfig == null) {
            // Looked up again on every null emission, because the nav host's controller may no
            // longer be the one the cached configuration holds.
            val newNavController = activity.getNavHostContainer()
                .getFragment<NavHostFragment>()
                .navController
            // Reuse the cached configuration while it still belongs to the current NavController
            resolvedConfig = navRef.element?.takeIf {
                it.navController === newNavController
            } ?: NavigationConfiguration(
                newNavController,
                MainNavigationManager.destinations,
                "ACTIVITY",
                null,
                null
            )
            // Stored so the next null emission for the same NavController yields this same
            // instance, which keeps identity-based comparisons from seeing a change.
            navRef.element = resolvedConfig
        }
        collector.emit(resolvedConfig)
    }
}
