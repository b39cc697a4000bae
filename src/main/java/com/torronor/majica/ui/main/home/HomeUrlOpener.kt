/*
 * Opens one fixed URL through the home fragment's activity navigator each time it is invoked.
 */
package com.torronor.majica.ui.main.home


internal class HomeUrlOpener(
    private val url: String,
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.appActivityNavigator.openUrl(url)
    }
}
