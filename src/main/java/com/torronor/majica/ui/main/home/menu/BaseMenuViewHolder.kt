package com.torronor.majica.ui.main.home.menu

import android.view.View
import com.torronor.majica.ui.base.adapter.BaseViewHolder
import me.prilarel.domain.pojo.MenuItem

/**
 * A cell of the menu list, grid or row: shows one [MenuItem].
 */
abstract class BaseMenuViewHolder(itemView: View) : BaseViewHolder(itemView) {

    abstract fun bind(data: MenuItem)
}
