package me.prilarel.common.util

import me.prilarel.data.repo.LocalRepo

/**
 * The id this installation sends as its terminal id: generated once and kept by the local repo.
 */
class DeviceUtil(private val localRepo: LocalRepo) {

    fun deviceId(): String = localRepo.deviceId.orEmpty()
}
