/*
 * Adds item clicks to a RecyclerView through one click listener shared by every child. The
 * instance is stored as a tag on the view, so addTo returns the same instance each time. The
 * attach listener covers children that appear later, and setOnItemClickListener covers the
 * children already shown.
 */
package me.prilarel.common.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item clicks for a RecyclerView: each attached child view gets a click listener that reports the
 * item's adapter position. Attaching to a null view does nothing.
 */
class ItemClickSupport private constructor(private val recyclerView: RecyclerView?) {

    fun interface OnItemClickListener {
        fun onItemClicked(recyclerView: RecyclerView?, position: Int, v: View?)
    }

    private var onItemClickListener: OnItemClickListener? = null

    private val onClickListener = View.OnClickListener { v ->
        val listener = onItemClickListener ?: return@OnClickListener
        val holder = recyclerView?.getChildViewHolder(v) ?: return@OnClickListener
        val position = holder.bindingAdapterPosition
        // bindingAdapterPosition is NO_POSITION when the item was removed or a layout is pending,
        // so that click is dropped.
        if (position != RecyclerView.NO_POSITION) {
            listener.onItemClicked(recyclerView, position, v)
        }
    }

    private val attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // Only children that attach later are handled here, and only while a listener is set.
            if (onItemClickListener != null) view.setOnClickListener(onClickListener)
        }

        override fun onChildViewDetachedFromWindow(view: View) {
        }
    }

    init {
        // The tag lets addTo find this instance again, so a second call does not register a second
        // attach listener.
        recyclerView?.setTag(TAG_KEY, this)
        recyclerView?.addOnChildAttachStateChangeListener(attachListener)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?): ItemClickSupport {
        onItemClickListener = listener
        recyclerView?.let { view ->
            for (i in 0 until view.childCount) {
                // A null listener clears the click listener on every child already shown.
                view.getChildAt(i).setOnClickListener(if (listener != null) onClickListener else null)
            }
        }
        return this
    }

    companion object {
        private val TAG_KEY = ItemClickSupport::class.java.name.hashCode()

        /**
         * The support already attached to the view, or a new one.
         */
        fun addTo(view: RecyclerView?): ItemClickSupport =
            (view?.getTag(TAG_KEY) as? ItemClickSupport) ?: ItemClickSupport(view)
    }
}
