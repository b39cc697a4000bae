/*
 * Holds the views of a location-style store row, bound by ButterKnife from these ids.
 * StoreChirashiAdapter fills them, including the distance text that the plain row lacks.
 */
package com.torronor.majica.ui.main.home.storechirashi

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.ui.base.adapter.BaseViewHolder

class StoreChirashiLocationViewHolder(view: View) : BaseViewHolder(view) {
    @BindView(R.id.iv_store_avatar) lateinit var vStoreAvatar: ImageView
    @BindView(R.id.tv_store_name) lateinit var vStoreName: TextView
    @BindView(R.id.tv_store_distance) lateinit var vStoreDistance: TextView
    @BindView(R.id.iv_label_maintain) lateinit var vLabelMaintain: ImageView
}
