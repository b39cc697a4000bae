package com.torronor.majica.extension

import android.widget.ImageView

/** A store's icon: its business group's bundled icon when it uses local images, else iconPathH. */
fun ImageView.loadStoreIcon(businessCategory: Int?, isUseLocalImage: Boolean?, iconPathH: String?) =
    loadIconShop(groupId = businessCategory, master = isUseLocalImage, url = iconPathH)
