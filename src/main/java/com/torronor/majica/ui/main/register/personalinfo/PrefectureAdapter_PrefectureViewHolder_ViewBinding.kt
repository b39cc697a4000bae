/*
 * Binds the view holder's tvItem to its view. The constructor looks up the required TextView by id
 * and stores it, and unbind clears it again, throwing if the bindings were already cleared.
 */
package com.torronor.majica.ui.main.register.personalinfo

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.torronor.majica.R

class `PrefectureAdapter$PrefectureViewHolder_ViewBinding` : Unbinder {
    private var target: PrefectureAdapter.PrefectureViewHolder? = null


    @UiThread
    constructor(target: PrefectureAdapter.PrefectureViewHolder, source: View)  {
        this.target = target
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item_single, "field 'tvItem'", TextView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.tvItem = null
    }
}
