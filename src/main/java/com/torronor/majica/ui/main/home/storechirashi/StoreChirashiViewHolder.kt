/*
 * Holds the avatar, name and maintain-label views of a plain store row, bound by ButterKnife.
 * StoreChirashiAdapter fills them when it is not searching by location.
 */
package com.torronor.majica.ui.main.home.storechirashi

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.ui.base.adapter.BaseViewHolder

class StoreChirashiViewHolder(view: View) : BaseViewHolder(view) {
    @BindView(R.id.iv_store_avatar) lateinit var vStoreAvatar: ImageView
    @BindView(R.id.tv_store_name) lateinit var vStoreName: TextView
    @BindView(R.id.iv_label_maintain) lateinit var vLabelMaintain: ImageView

}
