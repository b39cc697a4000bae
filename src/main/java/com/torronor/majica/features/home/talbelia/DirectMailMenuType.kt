package com.torronor.majica.features.home.talbelia

/**
 * The row type of a settings menu item, which TalbeLiaAdapter also uses as its view type: the
 * direct-mail setting (menuid_303, or a conf_app_directmail link) and biometric sign-in
 * (menuid_304) are switch rows, every other item a default row. Same rule as
 * AppHelpers.getDirectMailMenuType, which stays out of the build with its grab-bag file.
 */
object DirectMailMenuType {
    const val DEFAULT = 1
    const val SWITCH = 2

    fun get(menuId: String?, pathOrLink: String?): Int =
        if (menuId == "menuid_303" || menuId == "menuid_conf_app_directmail" || menuId == "menuid_304" ||
            pathOrLink?.contains("conf_app_directmail") == true
        ) SWITCH else DEFAULT
}
