/*
 * Defines the constant simple as a charge mode value, reachable as ChargeMode.MODE_SIMPLE.
 */
package me.prilarel.data.remote.params

interface ChargeMode {
    companion object {
        const val MODE_SIMPLE = "simple"
    }
}
