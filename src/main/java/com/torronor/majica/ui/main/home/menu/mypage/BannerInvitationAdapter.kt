/*
 * Shows a list of ImageData as banner rows, loading each item's path into an image with a default
 * placeholder and passing taps on the image to onClickBanner. The isFinishRegisterBanner flag is
 * fixed at construction and applies to every row: when set, the description text is shown and
 * filled, otherwise it is hidden. Views are reached through the holder's bound fields.
 */
package com.torronor.majica.ui.main.home.menu.mypage

import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.loadImageUrl
import com.torronor.majica.extension.setOnDebounceClick
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.adapter.BaseAdapter
import com.torronor.majica.ui.base.adapter.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import me.prilarel.domain.pojo.ImageData

class BannerInvitationAdapter(
    private val isFinishRegisterBanner: Boolean = false,
    private val onClickBanner: (imageData: ImageData) -> Unit
) : BaseAdapter<ImageData, BannerInvitationAdapter.BannerInvitationViewHolder>() {

    /**
     * Every row uses the same layout whatever its position, so only one view type exists.
     */
    override fun getItemLayoutResId(position: Int) = R.layout.item_banner_invitation

    override fun createViewHolder(view: View, type: Int) = BannerInvitationViewHolder(view)

    override fun onBindViewHolder(holder: BannerInvitationViewHolder, position: Int) {
        holder.imgBanner.loadImageUrl(
            url = items[position].path,
            placeholder = R.drawable.bg_banner_invitation_default
        )
        // The position captured here at bind time is what the tap later uses to pick the item.
        holder.imgBanner.setOnDebounceClick { onClickBanner(items[position]) }
        if (isFinishRegisterBanner) {
            holder.vDescription.show()
            holder.vDescription.text = items[position].description
        } else {
            holder.vDescription.hide()
        }
    }

    inner class BannerInvitationViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.img_banner)
        lateinit var imgBanner: ShapeableImageView

        @BindView(R.id.tv_description)
        lateinit var vDescription: TextView
    }
}
