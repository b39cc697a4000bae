/*
 * Binds and releases the tvItem view of AddressAdapter's view holder in the ButterKnife way. The
 * constructor binds the view, and unbind clears it once.
 */
package com.torronor.majica.ui.main.register.personalinfo

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import com.torronor.majica.R

class `AddressAdapter$AddressViewHolder_ViewBinding` @UiThread constructor(
  target: AddressAdapter.AddressViewHolder,
  view: View
) : Unbinder {
  private var target: AddressAdapter.AddressViewHolder? = target
  init {
    this.target = target
    // Butterknife throws if the layout has no tv_item_single or that view is not a TextView.
    target.tvItem = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_item_single, "field 'tvItem'", TextView::class.java)
  }
  override fun unbind() {
    // A second call to unbind throws, because the first call cleared target.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
    // tvItem is lateinit, so it can only be reset to null through its backing field
    AddressAdapter.AddressViewHolder::class.java.getField("tvItem").set(target, null)
  }
}
