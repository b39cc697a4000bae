/*
 * Holds the four views of a store row, bound by ButterKnife from the row layout's ids so the
 * adapter can fill them in.
 */
package com.torronor.majica.ui.main.home.searchstore

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.ui.base.adapter.BaseViewHolder

class SearchStoreViewHolder(view: View) : BaseViewHolder(view) {
    /**
     * Being lateinit, reading any of these views before binding throws.
     */
    @BindView(R.id.iv_store_avatar)
    lateinit var vStoreAvatar: ImageView

    @BindView(R.id.tv_store_name)
    lateinit var vStoreName: TextView

    @BindView(R.id.tv_store_distance)
    lateinit var vStoreDistance: TextView

    @BindView(R.id.iv_label)
    lateinit var vLabel: ImageView
}
