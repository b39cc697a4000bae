package com.torronor.majica.features.message.alnovan

import app.decoration.d_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.r_2
import androidx.recyclerview.widget.w_2
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.binding2.AlnovanItemBinding
import com.torronor.majica.popinfo.sdk.data.AlnovanMessageInfo
import ui.setTextOrHide
import app.resetpassword2.CouponUtils

class AlnovanAdapter(private val requestManager: d_2,
                     private val onItemClick: (AlnovanMessageInfo) -> Unit)
    : w_2<AlnovanMessageInfo, AlnovanAdapter.VH>(object : r_2.e<AlnovanMessageInfo>(){
    override fun a(oldItem: AlnovanMessageInfo, newItem: AlnovanMessageInfo): Boolean {
        return oldItem == newItem
    }

    /**
     * Rows match by messageId alone, while a compares the whole item.
     */
    override fun b(oldItem: AlnovanMessageInfo, newItem: AlnovanMessageInfo): Boolean {
        return oldItem.messageId == newItem.messageId
    }

}) {
    inner class VH(val binding: AlnovanItemBinding) : RecyclerView.z_2(binding.root) {
        init {
            binding.root.rootView.setThrottledClickListener {
                val position = f()
                // Clicks arriving with no valid position are ignored, so z never gets NO_POSITION.
                if (position != RecyclerView.NO_POSITION) {
                    val item = z(position)
                    onItemClick(item)
                }
            }
        }
    }

    override fun q(parent: ViewGroup, viewType: Int): VH {
        val binding = AlnovanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun o(holder: VH, position: Int) {
        val item = z(position)
        val binding = holder.binding
        // A null receivedDateTime sets empty text, clearing the value left by a recycled row.
        binding.timeText.text = item.receivedDateTime?.let { CouponUtils.formatDateTime(it) }
        binding.tvStore.setTextOrHide(item.category?.let { CouponUtils.substringAfterLastUnderscore(it) })
        binding.contentText.text = item.title

        // If stroke's params are another type, this is null and margins are skipped.
        val layoutParams = binding.stroke.layoutParams as? ConstraintLayout.a_2
        if (holder.f() == f() - 1) {
            layoutParams?.setMargins(0, 0, 0, 0)
        } else {
            // 16 dp in pixels; at density 2.75 this gives 44.
            layoutParams?.setMargins((16 * binding.root.context.resources.displayMetrics.density).toInt(), 0, 0, 0)
        }
        // Reassigning the params makes the view lay out again with the new margins.
        binding.stroke.layoutParams = layoutParams

        requestManager.p(item.imageUrl)
            .j()
            .c()
            .U(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            .M(binding.imageView)

        // Both branches set a color, so a recycled row never keeps the previous item's unread
        // background.
        if (item.unreadFlg){
            binding.root.setBackgroundColor(holder.itemView.context.getColor(R.color.light_yellow))
        }else{
            binding.root.setBackgroundColor(holder.itemView.context.getColor(R.color.md_theme_light_onPrimary))
        }

    }
}
