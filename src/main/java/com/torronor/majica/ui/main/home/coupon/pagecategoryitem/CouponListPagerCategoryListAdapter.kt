/*
 * Binds category items into grid cells, showing each short title and icon and passing the tapped
 * item to the click handler. One pair of view fields is shared by the whole adapter, so bindData
 * looks the views up again in the row it is given. DiffUtil matches items by code and rebinds when
 * the title, short title or icon URL changes.
 */
package com.torronor.majica.ui.main.home.coupon.pagecategoryitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import com.torronor.majica.R
import com.torronor.majica.extension.applyItemBackground
import com.torronor.majica.extension.loadImageFitCenter
import com.torronor.majica.extension.setOnSingleClickListener
import com.torronor.majica.ui.base.adapter.BaseListAdapter
import com.google.android.material.textview.MaterialTextView
import me.prilarel.domain.pojo.CouponInfoCategory

class CouponListPagerCategoryListAdapter(
    private val onItemClick: (CouponInfoCategory) -> Unit
) : BaseListAdapter<CouponInfoCategory>(ITEM_CALLBACK) {

    /**
     * Point at whichever row was last created or bound.
     */
    private lateinit var vCategoryTitleText: MaterialTextView
    private lateinit var vSymbolImage: ImageView

    override fun createView(parent: ViewGroup, viewType: Int): View {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_coupon_list_pager_category, parent, false)
        vCategoryTitleText = rootView.findViewById<MaterialTextView>(R.id.tv_title_category)!!
        vSymbolImage = rootView.findViewById<ImageView>(R.id.img_symbol)!!
        return rootView
    }

    /**
     * Re-finding the views makes this bind write to root's own views, not the last created row's.
     */
    override fun bindData(root: View, item: CouponInfoCategory) {
        vCategoryTitleText = root.findViewById<MaterialTextView>(R.id.tv_title_category)!!
        vSymbolImage = root.findViewById<ImageView>(R.id.img_symbol)!!
        val shortTitle = item.shortTitle
        // A null or empty short title hides the text, leaving only the icon.
        if (!shortTitle.isNullOrEmpty()) {
            vCategoryTitleText.text = shortTitle
            vCategoryTitleText.visibility = View.VISIBLE
        } else {
            vCategoryTitleText.visibility = View.GONE
        }

        vSymbolImage.loadImageFitCenter(
            item.iconImageUrl,
            R.drawable.ic_mn_empty
        )

        // Null or blank URLs set the background to null, clearing one left on a recycled row.
        item.iconImageUrl?.let {
            if(it.isNotBlank()) {
                root.applyItemBackground()
            } else {
                root.background = null
            }
        } ?: run {
            root.background = null
        }

        root.setOnSingleClickListener {
            onItemClick(item)
        }
    }

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<CouponInfoCategory>() {
            override fun areItemsTheSame(
                oldItem: CouponInfoCategory,
                newItem: CouponInfoCategory
            ): Boolean = oldItem.code == newItem.code

            // name is not compared, so a change only to name causes no rebind.
            override fun areContentsTheSame(
                oldItem: CouponInfoCategory,
                newItem: CouponInfoCategory
            ): Boolean = oldItem.title == newItem.title &&
                oldItem.shortTitle == newItem.shortTitle &&
                oldItem.iconImageUrl == newItem.iconImageUrl
        }
    }
}
