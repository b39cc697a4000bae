/*
 * Declares accessors through which one component hands out its NetworkUtil, DeviceUtil and
 * ResourceUtil instances.
 */
package me.prilarel.common

import me.prilarel.common.util.DeviceUtil
import me.prilarel.common.util.NetworkUtil
import me.prilarel.common.util.ResourceUtil

interface UtilComponent {

    fun networkUtil(): NetworkUtil

    fun deviceUtil(): DeviceUtil

    fun resourceUtil(): ResourceUtil
}
