/*
 * Asks ConnectivityManager about the active network; a missing service, network or capability set
 * counts as no network.
 */
package me.prilarel.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Tells whether the device has a network that reaches the internet.
 */
class NetworkUtil(private val context: Context) {

    fun isNetworkAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        // This capability means the network is meant to reach the internet, not that the internet
        // was reached.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
