/*
 * Adds calls to show and hide loading to the core Android view contract.
 */
package com.torronor.majica.ui.base.api

import me.prilarel.core.base.CoreInterface

interface ApiViewContract : CoreInterface.AndroidView {
    fun showLoading()

    fun hideLoading()
}
