/*
 * Holds the views of one followed-store row, bound from the row layout through ButterKnife ids: a
 * tag image, an avatar image and a name.
 */
package com.torronor.majica.ui.main.store.liststore

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.ui.base.adapter.BaseViewHolder

class StoreFollowViewHolder(itemView: View) : BaseViewHolder(itemView) {
    @BindView(R.id.iv_tag_often)
    lateinit var vImgTagOften: ImageView

    @BindView(R.id.iv_store_avatar)
    lateinit var vStoreAvatar: ImageView

    @BindView(R.id.tv_store_name)
    lateinit var vStoreName: TextView
}
