/*
 * Binds one store row in a list and reports which store the user chose when its follow button is
 * tapped. The row looks up the store by its adapter position in the list given to its constructor.
 */
package com.torronor.majica.ui.main.register.store

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.onSafeClick
import com.torronor.majica.ui.base.adapter.BaseViewHolder
import com.google.android.material.button.MaterialButton
import me.prilarel.domain.pojo.Store

class StoreViewHolder(
    view: View,
    private val stores: List<Store>,
    private val onSelectStore: (store: Store) -> Unit
) : BaseViewHolder(view) {

    @BindView(R.id.iv_store_avatar) lateinit var vStoreAvatar: ImageView
    @BindView(R.id.tv_store_name) lateinit var vStoreName: TextView
    @BindView(R.id.tv_store_distance) lateinit var vStoreDistance: TextView
    @BindView(R.id.bt_follow) lateinit var btFollow: MaterialButton

    init {
        btFollow.onSafeClick {
            // adapterPosition is -1 while the row is not bound to a position, and getOrNull then
            // returns null, so the tap is ignored instead of throwing.
            stores.getOrNull(adapterPosition)?.let(onSelectStore)
        }
    }

}
