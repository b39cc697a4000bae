/*
 * Hosts a nested navigation graph for the integration flow. On view setup it finds the child
 * NavHostFragment, and if that host's first child is a ListMethodIntegrateFragment it inflates
 * integrate_nav, picks a start screen from the incoming IntegrateArgs path string, and installs
 * the graph with the container's menu and integrate arguments bundled under "args" and "args2".
 * The navigation manager and destination hooks return null and setupListeners does nothing, so
 * setupViews holds all of the fragment's behaviour.
 */
package com.torronor.majica.features.integrate

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.torronor.majica.R
import app.binding3.IntegrateContainerBinding
import com.torronor.majica.features.integrate.listmethod.ListMethodIntegrateFragment
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.IntegrateArgs
import com.torronor.majica.navigator.args.MyPageMenuArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import app.integrate.HiltIntegrateFragment
import app.integrate.IntegrateContainerArgs
import app.navigation.NavigationConfiguration
import java.io.Serializable

class IntegrateContainerFragment :
    HiltIntegrateFragment(
        R.layout.fragment_integrate_container
    ) {

    private val binding: IntegrateContainerBinding by FragmentViewBindingDelegate(
        this,
        IntegrateContainerBinding::class.java,
        null
    )

    private val viewModel: IntegrateContainerViewModel by viewModels()

    val navArgs: IntegrateContainerArgs by navArgs()

    lateinit var mainNavigationManager: MainNavigationManager

    override fun getNavigationManager(): MainNavigationManager? = null

    override fun setupViews() {
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_fragment_integrate_fragment) as NavHostFragment
        // Index 0 is read as the host's current screen; if the host has no child fragment yet this
        // throws, so setupViews needs the host's first destination to exist already.
        val fragment0 = navHostFragment.childFragmentManager.fragments[0]
        // With no else branch, any other first fragment leaves the host's existing graph in place,
        // and no arguments are passed on.
        when (fragment0) {
            is ListMethodIntegrateFragment -> {
                val navController = navHostFragment.navController
                val inflater = navController.navInflater
                // A fresh copy of the graph is inflated so its start destination can be changed
                // before it is installed.
                val graph = inflater.inflate(R.navigation.integrate_nav)

                with (this@IntegrateContainerFragment) {
                    val controller = navHostFragment.navController

                    // The start screen depends on where the integration flow was opened from
                    graph.setStartDestination(when {
                        // The ?. call turns a null integrateArgs into null, which matches neither
                        // string, so null or any other value such as "abc" lands on
                        // listMethodIntegrateFragment.
                        navArgs.integrateArgs?.pathOrLink == "inte_info" -> {
                            R.id.integrateDescriptionFragment
                        }
                        navArgs.integrateArgs?.pathOrLink == "menu_inte_ucs" -> {
                            R.id.nordeVexDescriptionFragment
                        }
                        else -> {
                            R.id.listMethodIntegrateFragment
                        }
                    })

                    // Pass the container's arguments on to the start destination
                    val args = navArgs
                    val bundle = Bundle()
                    // The argument classes are checked at runtime: a Parcelable class is stored as
                    // Parcelable even if it is also Serializable, and a class that is neither
                    // leaves its key out of the bundle.
                    if (Parcelable::class.java.isAssignableFrom(MyPageMenuArgs::class.java)) {
                        bundle.putParcelable("args", args.menuArgs)
                    } else if (Serializable::class.java.isAssignableFrom(MyPageMenuArgs::class.java)) {
                        bundle.putSerializable("args", args.menuArgs as Serializable?)
                    }
                    if (Parcelable::class.java.isAssignableFrom(IntegrateArgs::class.java)) {
                        bundle.putParcelable("args2", args.integrateArgs)
                    } else if (Serializable::class.java.isAssignableFrom(IntegrateArgs::class.java)) {
                        bundle.putSerializable("args2", args.integrateArgs as Serializable?)
                    }

                    // Setting the graph with this bundle replaces the host's current graph and
                    // opens the chosen start destination with the bundle as its arguments.
                    controller.setGraph(
                        graph,
                        bundle
                    )
                }
            }
        }
    }


    override fun getDestination(): NavigationConfiguration? {
        return null
    }

    override fun setupListeners() {

    }

}
