/*
 * Fills a menu row by setting its single TextView to the item's menuName and changing nothing
 * else.
 */
package com.torronor.majica.ui.main.home.menu

import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import me.prilarel.domain.pojo.MenuItem

class RowMenuViewHolder(itemView: View) : BaseMenuViewHolder(itemView) {


    @BindView(R.id.tv_row)
    lateinit var vTextRow: TextView

    override fun bind(data: MenuItem) {
        vTextRow.text = data.menuName
    }

}
