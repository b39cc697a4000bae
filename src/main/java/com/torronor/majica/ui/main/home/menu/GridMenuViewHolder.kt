/*
 * Binds a MenuItem into a grid cell: the title goes through showIfNotEmpty, and the icon is loaded
 * with ic_mn_empty as the fallback drawable. The cell's foreground depends on menuName, so an
 * unnamed cell gets no foreground while a named one gets the theme's selectableItemBackground.
 */
package com.torronor.majica.ui.main.home.menu

import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.loadImageFitCenter
import com.torronor.majica.extension.showIfNotEmpty
import me.prilarel.domain.pojo.MenuItem

class GridMenuViewHolder(itemView: View) : BaseMenuViewHolder(itemView) {

    @BindView(R.id.iv_menu)
    lateinit var vMenuIcon: AppCompatImageView

    @BindView(R.id.tv_menu_title)
    lateinit var vTitle: TextView

    @BindView(R.id.ll_menu_grid)
    lateinit var vMenuGrid: FrameLayout

    @RequiresApi(Build.VERSION_CODES.M)
    override fun bind(data: MenuItem) {
        showIfNotEmpty(vTitle, data.menuName)
        // Recycled holders can still carry the previous item's foreground, so the empty case
        // clears it explicitly rather than leaving it untouched.
        if (data.menuName.isNullOrEmpty()) {
            vMenuGrid.foreground = null
        } else {
            val outValue = TypedValue()
            // With resolveRefs true, outValue.resourceId ends up holding the drawable the theme
            // attribute points to, which getDrawable then loads.
            itemView.context.theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                outValue,
                true
            )
            vMenuGrid.foreground = itemView.context.getDrawable(outValue.resourceId)
        }
        vMenuIcon.loadImageFitCenter(data.iconPath?.red, R.drawable.ic_mn_empty)
    }

}
