package com.torronor.majica.features.security.listmethod

import com.torronor.majica.navigator.args.SubCategoryArgs

/** A security menu entry of the my page menu as a row of the security settings list. */
fun SubCategoryArgs.toSubCategoryItemUI(): SubCategoryItemUI =
    SubCategoryItemUI(
        menuId = menuId,
        menuName = menuName,
        iconPath = iconPath,
        pathOrLink = pathOrLink,
        isVisible = isVisible,
        statusSecurity = statusSecurity,
        currentEmail = currentEmail,
        currentPhone = currentPhone,
        index = index
    )
