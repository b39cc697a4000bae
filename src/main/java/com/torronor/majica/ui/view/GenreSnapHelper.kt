/*
 * Keeps the genre header's selected look in step with its scrolling. A scroll listener finds the
 * centred child when a scroll settles, a child-attach listener styles each view as it comes on
 * screen, and select restyles the children already shown. All three share selectedPosition. Both
 * listeners belong to this helper and move with attachToRecyclerView.
 */
package com.torronor.majica.ui.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal genre header to its centred item and marks that item as the selected genre
 * (the selected background and text colour; every other item unselected). When the user's scroll
 * settles on another item, [onSnapped] gets its position; snapTo moves the header to a position
 * chosen elsewhere (the genre pager) without reporting it back.
 */
class GenreSnapHelper(
    private val recyclerView: RecyclerView,
    private val unselectedDrawable: Drawable,
    private val selectedDrawable: Drawable,
    @ColorRes private val unselectedTextColor: Int,
    @ColorRes private val selectedTextColor: Int,
    private val onSnapped: (position: Int) -> Unit
) : LinearSnapHelper() {

    /**
     * Stays NO_POSITION until the first settle or snapTo, so at first no item is styled as
     * selected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only a settled scroll counts, so positions passed during a fling are never reported.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val layoutManager = recyclerView.layoutManager ?: return
            val snapView = findSnapView(layoutManager) ?: return
            val position = recyclerView.getChildAdapterPosition(snapView)
            // A settle on the item already selected reports nothing, so the smooth scroll started
            // by snapTo, which selects first, does not come back through onSnapped.
            if (position == RecyclerView.NO_POSITION || position == selectedPosition) return
            select(position)
            onSnapped(position)
        }
    }

    private val childListener = object : RecyclerView.OnChildAttachStateChangeListener {
        // Recycled views are restyled on attach because they may still carry the look of the
        // position they showed before.
        override fun onChildViewAttachedToWindow(view: View) = style(view)

        override fun onChildViewDetachedFromWindow(view: View) = Unit
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // The listeners are taken off first so that attaching again to the same list does not add
        // them twice.
        this.recyclerView.removeOnScrollListener(scrollListener)
        this.recyclerView.removeOnChildAttachStateChangeListener(childListener)
        super.attachToRecyclerView(recyclerView)
        recyclerView?.addOnScrollListener(scrollListener)
        recyclerView?.addOnChildAttachStateChangeListener(childListener)
    }

    /** Centres the header on [position] and marks it selected. */
    fun snapTo(position: Int) {
        // Negative positions, NO_POSITION among them, are ignored.
        if (position < 0) return
        select(position)
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // scrollToPosition only brings the item on screen. The posted step waits for layout, finds
        // the item's view and smooth-scrolls the remaining distance that centres it.
        layoutManager.scrollToPosition(position)
        recyclerView.post {
            val view = layoutManager.findViewByPosition(position) ?: return@post
            val distance = calculateDistanceToFinalSnap(layoutManager, view) ?: return@post
            if (distance[0] != 0 || distance[1] != 0) recyclerView.smoothScrollBy(distance[0], distance[1])
        }
    }

    private fun select(position: Int) {
        selectedPosition = position
        // Only attached children are restyled here; the others get their look when they attach.
        for (i in 0 until recyclerView.childCount) style(recyclerView.getChildAt(i))
    }

    private fun style(view: View) {
        val selected = recyclerView.getChildAdapterPosition(view) == selectedPosition
        val background = if (selected) selectedDrawable else unselectedDrawable
        val textView = findTextView(view)
        (textView ?: view).background = background.constantState?.newDrawable()?.mutate() ?: background
        textView?.setTextColor(
            ContextCompat.getColor(view.context, if (selected) selectedTextColor else unselectedTextColor)
        )
    }

    /**
     * Depth-first search that returns the first TextView in the view or among its descendants, or
     * null.
     */
    private fun findTextView(view: View): TextView? {
        if (view is TextView) return view
        if (view !is android.view.ViewGroup) return null
        for (i in 0 until view.childCount) findTextView(view.getChildAt(i))?.let { return it }
        return null
    }
}
