/*
 * A no-argument listener that calls the fragment's sendMenuAction on every invocation.
 */
package com.torronor.majica.features.home.tabmypage

/** TabMyPageFragment.initListeners의 람다. */
internal class InitListenersAction(private val fragment: TabMyPageFragment) : () -> Unit {
    override fun invoke() { fragment.sendMenuAction() }
}
