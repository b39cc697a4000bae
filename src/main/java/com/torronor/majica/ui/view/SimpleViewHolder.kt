/*
 * Holds one list row, with its text view filled in by the ButterKnife BindView annotation.
 */
package com.torronor.majica.ui.view

import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.ui.base.adapter.BaseViewHolder

class SimpleViewHolder(view: View) : BaseViewHolder(view) {
    @BindView(R.id.tv_item_single)
    lateinit var vItemText: TextView
}
