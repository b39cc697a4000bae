/*
 * Connects a BannerInvitationViewHolder to its views. The constructor finds img_banner and
 * tv_description in the given view and assigns them to the holder, and unbind releases those
 * references. The target field records the bound holder so that unbind works once and a second
 * call throws IllegalStateException.
 */
package com.torronor.majica.ui.main.home.menu.mypage

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.torronor.majica.R
import com.google.android.material.imageview.ShapeableImageView

class `BannerInvitationAdapter$BannerInvitationViewHolder_ViewBinding` @UiThread constructor(
    holder: BannerInvitationAdapter.BannerInvitationViewHolder,
    view: View
) : Unbinder {
    private var target: BannerInvitationAdapter.BannerInvitationViewHolder? = null

    init {
        target = holder
        // The quoted field description is used in the error if the view is missing or has the
        // wrong type.
        holder.imgBanner = Utils.findRequiredViewAsType(view, R.id.img_banner, "field 'imgBanner'", ShapeableImageView::class.java)
        holder.vDescription = Utils.findRequiredViewAsType(view, R.id.tv_description, "field 'vDescription'", TextView::class.java)
    }

    override fun unbind() {
        val target = this.target
            ?: throw IllegalStateException("Bindings already cleared.")
        // Cleared before the fields so that any later unbind call reaches the exception.
        this.target = null
        // lateinit properties cannot be set to null from Kotlin, so their public fields are cleared directly
        target.javaClass.getField("imgBanner").set(target, null)
        target.javaClass.getField("vDescription").set(target, null)
    }
}
