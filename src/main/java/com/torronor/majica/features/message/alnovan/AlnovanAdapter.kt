/*
 * Shows a list of AlnovanMessageInfo rows in a RecyclerView. Each row has a time, a store label, a
 * title, a circular image and a highlight for unread items. ListAdapter diffs each submitted list
 * with the callback below and matches rows by messageId. Each VH registers its click listener
 * once, when it is created, and looks up the item at click time, so a recycled holder reports the
 * row it now shows. onBindViewHolder only fills the views.
 */
package com.torronor.majica.features.message.alnovan

import com.bumptech.glide.RequestManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.binding2.AlnovanItemBinding
import com.torronor.majica.popinfo.sdk.data.AlnovanMessageInfo
import app.auth.signinemail.ModelMapper.setTextOrHide
import app.resetpassword2.CouponUtils

class AlnovanAdapter(private val requestManager: RequestManager,
                     private val onItemClick: (AlnovanMessageInfo) -> Unit)
    : ListAdapter<AlnovanMessageInfo, AlnovanAdapter.VH>(object : DiffUtil.ItemCallback<AlnovanMessageInfo>(){
    override fun areContentsTheSame(oldItem: AlnovanMessageInfo, newItem: AlnovanMessageInfo): Boolean {
        return oldItem == newItem
    }

    /**
     * Rows match by messageId alone, while areContentsTheSame compares the whole item.
     */
    override fun areItemsTheSame(oldItem: AlnovanMessageInfo, newItem: AlnovanMessageInfo): Boolean {
        return oldItem.messageId == newItem.messageId
    }

}) {
    inner class VH(val binding: AlnovanItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.rootView.setThrottledClickListener {
                val position = bindingAdapterPosition
                // Clicks arriving with no valid position are ignored, so getItem never gets NO_POSITION.
                if (position != RecyclerView.NO_POSITION) {
                    val item = getItem(position)
                    onItemClick(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = AlnovanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // A null receivedDateTime sets null text, which clears any time left over from the row
        // this recycled view showed before.
        binding.timeText.text = item.receivedDateTime?.let { CouponUtils.formatDateTime(it) }
        // Keeps the text after the last underscore, so "shop_north" gives "north"; a category with
        // no underscore passes through whole.
        binding.storeText.setTextOrHide(item.category?.substringAfterLast('_'))
        binding.contentText.text = item.title

        val layoutParams = binding.stroke.layoutParams as? ConstraintLayout.LayoutParams
        // The divider under the last row runs full width, while other rows indent it by 16dp
        // converted to pixels, for example 32px at density 2.0.
        if (holder.bindingAdapterPosition == itemCount - 1) {
            layoutParams?.setMargins(0, 0, 0, 0)
        } else {
            layoutParams?.setMargins((16 * binding.root.context.resources.displayMetrics.density).toInt(), 0, 0, 0)
        }
        // Assigning layoutParams back makes the view request a new layout, so the changed margin
        // takes effect.
        binding.stroke.layoutParams = layoutParams

        // The image is center-cropped and then clipped to a circle, and it fades in over whatever
        // the recycled view held.
        requestManager.load(item.imageUrl)
            .centerCrop()
            .circleCrop()
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            .into(binding.imageView)

        // Both branches set a colour because views are recycled; setting only the unread colour
        // would leave read rows yellow.
        if (item.unreadFlg){
            binding.root.setBackgroundColor(holder.itemView.context.getColor(R.color.light_yellow))
        }else{
            binding.root.setBackgroundColor(holder.itemView.context.getColor(R.color.md_theme_light_onPrimary))
        }

    }
}
