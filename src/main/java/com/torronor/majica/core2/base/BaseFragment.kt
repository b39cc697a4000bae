/*
 * Gives fragments a shared lifecycle: each callback logs under the concrete subclass's simple
 * name, and navigation follows visibility. On resume the subclass's destination is passed to its
 * navigation manager, and on pause that manager is told to navigate back. onViewCreated runs
 * setupViews and then setupListeners. onStart and onDestroy are final, so subclasses cannot change
 * them.
 */
package com.torronor.majica.core2.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.torronor.majica.navigator.MainNavigationManager
import logging.Logger2
import app.navigation.NavigationConfiguration

abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    /**
     * Computed once from the runtime class. PUBLICATION mode lets racing first reads each run the
     * initializer, but all of them see the first value stored.
     */
    val logTag: String by lazy(LazyThreadSafetyMode.PUBLICATION) { javaClass.simpleName }

    abstract fun getDestination(): NavigationConfiguration?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger2.tag(logTag)
        Logger2.debug("onCreate $this")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger2.tag(logTag)
        Logger2.debug("onViewCreated $this")

        setupViews()
        setupListeners()
    }

    final override fun onStart() {
        super.onStart()
        Logger2.tag(logTag)
        Logger2.debug("onStart $this")
    }

    override fun onResume() {
        super.onResume()
        Logger2.tag(logTag)
        Logger2.debug("onResume $this")
        // Navigation happens only when both the destination and the manager are non-null.
        getDestination()?.let { getNavigationManager()?.navigateTo(it) }
    }

    override fun onPause() {
        super.onPause()
        Logger2.tag(logTag)
        Logger2.debug("onPause $this")
        // Runs on every pause that has a manager, to undo the navigateTo from onResume.
        getNavigationManager()?.navigateBack()
    }

    override fun onStop() {
        super.onStop()
        Logger2.tag(logTag)
        Logger2.debug("onStop $this")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger2.tag(logTag)
        Logger2.debug("onDestroyView $this")
    }

    final override fun onDestroy() {
        super.onDestroy()
        Logger2.tag(logTag)
        Logger2.debug("onDestroy $this")
    }

    abstract fun getNavigationManager() : MainNavigationManager?
    abstract fun setupViews()
    abstract fun setupListeners()
}
