package com.torronor.majica.ui.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife

/**
 * The list rows' holder: binds the subclass's @BindView fields to the row's views when it is
 * created.
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
        ButterKnife.bind(this, itemView)
    }
}
