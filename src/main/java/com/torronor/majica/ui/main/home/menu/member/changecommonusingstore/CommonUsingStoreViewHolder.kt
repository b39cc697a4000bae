/*
 * Holds the store row's icon and name views, annotated for ButterKnife binding, for
 * CommonUsingStoreAdapter to fill.
 */
package com.torronor.majica.ui.main.home.menu.member.changecommonusingstore

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.ui.base.adapter.BaseViewHolder

class CommonUsingStoreViewHolder(itemView: View) : BaseViewHolder(itemView) {
    @BindView(R.id.iv_store_avatar)
    lateinit var vStoreAvatar: ImageView

    @BindView(R.id.tv_store_name)
    lateinit var vStoreName: TextView
}
