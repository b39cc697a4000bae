/*
 * Shows a list of email items in a RecyclerView, with each row showing a time, a title, a circular
 * image and a background colour that marks unread items. ListAdapter diffs each new list submitted
 * by the caller, onCreateViewHolder inflates a row binding through reflection, and
 * onBindViewHolder fills it from the item at that position. A tap on a row is passed to
 * onItemClick, with the item looked up only when the row is tapped.
 */
package com.torronor.majica.features.message.email

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.binding2.EmailItemBinding
import email.EmailItem
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.time.format.DateTimeFormatter
import viewbinding.findInflateMethod

class EmailAdapter(
    private val imageLoader: RequestManager,
    private val timeFormatter: DateTimeFormatter,
    private val onItemClick: (EmailItem) -> Unit,
) : ListAdapter<EmailItem, EmailAdapter.VH>(object : DiffUtil.ItemCallback<EmailItem>() {

        override fun areItemsTheSame(oldItem: EmailItem, newItem: EmailItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: EmailItem, newItem: EmailItem): Boolean =
            oldItem.messageId == newItem.messageId
    }) {

    inner class VH(val binding: EmailItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is read at click time rather than captured at bind time, so the
            // callback gets the item the row shows now; NO_POSITION covers a row whose item was
            // removed or whose layout is still pending.
            binding.root.rootView.setThrottledClickListener {
                val index = bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    onItemClick(getItem(index))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        // The binding is inflated through its static inflate(inflater, parent, attachToParent) method.
        val inflateMethod = findInflateMethod(EmailItemBinding::class.java)
        // The call below passes exactly three arguments, so a method with any other shape is
        // rejected here instead of failing inside invoke.
        require(inflateMethod.parameterTypes.size == 3) {
            "attachToParent is always true for ${EmailItemBinding::class.java.simpleName}.inflate"
        }
        // Passing parent supplies the row's layout params, and false leaves attaching the view to
        // RecyclerView.
        val binding = inflateMethod.invoke(null, inflater, parent, false) as EmailItemBinding
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val email = getItem(position)

        holder.binding.apply {
            timeText.text = email.receivedDateTime.format(timeFormatter)

            storeText.text = email.title

            val layoutParams = stroke.layoutParams as? ConstraintLayout.LayoutParams

            // The last row's divider runs the full width, and every other row's divider is inset
            // by 16dp, turned into pixels with the screen density; for example, a density of 2.0
            // gives a 32px left margin.
            if (holder.bindingAdapterPosition == itemCount - 1) {
                layoutParams?.setMargins(0, 0, 0, 0)
            } else {
                layoutParams?.setMargins(
                    (16 * root.context.resources.displayMetrics.density).toInt(), 0, 0, 0
                )
            }

            // The params are assigned back so the changed margins take effect on the view.
            stroke.layoutParams = layoutParams

            imageLoader
                .load(email.imageUrl)
                .centerCrop()
                .circleCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)

            // Both colours are set on every bind because row views are recycled, so a reused
            // unread row would otherwise stay yellow.
            root.setBackgroundColor(
                holder.itemView.context.getColor(
                    if (email.unreadFlag) R.color.light_yellow
                    else R.color.md_theme_light_onPrimary
                )
            )
        }
    }
}
