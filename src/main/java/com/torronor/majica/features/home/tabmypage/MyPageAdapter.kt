/*
 * Shows the My Page list in a RecyclerView, with two kinds of row: group headers that show only a
 * title, and menu rows that show a title, an optional icon, a click handler and either an arrow or
 * a top divider. getItemViewType gives each item a view type, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder casts the item back by holder class, so all three must
 * change together. The Picasso instance and click callback are stored in each menu holder when it
 * is created and used on every bind.
 */
package com.torronor.majica.features.home.tabmypage

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.squareup.picasso.Picasso
import app.ui.binding2.MyPageGroupMenuBinding
import app.ui.binding2.MyPageMenuBinding
import app.store.ui.MultiItemDiffCallback

/**
 * ListAdapter runs the diff off the main thread, so submitList is the only way to change the rows.
 */
class MyPageAdapter(
    private val picasso: Picasso,
    private val onMenuClick: (MyPageUiItem.Menu) -> Unit,
) : ListAdapter<MyPageUiItem, ViewHolder>(
    // Type 5 (any type but 0 to 4) compares MyPageUiItems.
    MultiItemDiffCallback<MyPageUiItem>(5)
) {
    /**
     * Any item that is not a GroupMenu gets type 2 and is later cast to Menu, so the list may hold
     * only these two subtypes.
     */
    override fun getItemViewType(position: Int) =
        if (getItem(position) is MyPageUiItem.GroupMenu) 1 else 2

    /**
     * The numbers 1 and 2 must match getItemViewType; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            1 -> GroupMenuViewHolder.create(parent)
            2 -> MenuViewHolder.create(parent, picasso, onMenuClick)
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    /**
     * Holders are recycled, so every view property set here is set in both branches and never left
     * over from an earlier row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is GroupMenuViewHolder -> with (holder.binding) {
                val menu = getItem(position) as MyPageUiItem.GroupMenu
                txtGroupMenuTitle.text = menu.title
            }
            is MenuViewHolder -> with (holder.binding) {
                val menu = getItem(position) as MyPageUiItem.Menu
                txtMenuTitle.text = menu.title

                // A null iconPath hides the icon with GONE, so the row closes up the space instead
                // of leaving a blank slot.
                if (menu.iconPath != null) {
                    imgMenuItemIcon.visibility = View.VISIBLE
                    holder.picasso.load(Uri.parse(menu.iconPath)).into(imgMenuItemIcon)
                } else {
                    imgMenuItemIcon.visibility = View.GONE
                }

                // The listener is replaced on each bind so that it captures the item now shown,
                // not the item the recycled holder showed before.
                layout.setOnClickListener { holder.onMenuClick(menu) }

                // Only an exact match on this one id hides the arrow and shows the top divider;
                // every other id gets the reverse.
                if (menu.id != "menuid_023") {
                    imgMenuArrow.visibility = View.VISIBLE
                    dividerTop.visibility = View.GONE
                } else {
                    imgMenuArrow.visibility = View.GONE
                    dividerTop.visibility = View.VISIBLE
                }
            }
        }
    }

    class GroupMenuViewHolder(
        val binding: MyPageGroupMenuBinding,
    ) : ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup) = GroupMenuViewHolder(
                MyPageGroupMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * The private constructor means holders can only be built through create, which inflates the
     * binding without attaching it to the parent.
     */
    class MenuViewHolder private constructor(
        val binding: MyPageMenuBinding,
        val picasso: Picasso,
        val onMenuClick: (MyPageUiItem.Menu) -> Unit,
    ) : ViewHolder(binding.root) {
        companion object {
            fun create(
                parent: ViewGroup,
                picasso: Picasso,
                onMenuClick: (MyPageUiItem.Menu) -> Unit,
            ) = MenuViewHolder(
                MyPageMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                picasso,
                onMenuClick,
            )
        }
    }
}
