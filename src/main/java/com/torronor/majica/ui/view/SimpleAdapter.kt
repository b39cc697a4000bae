/*
 * Shows a list of strings as centred, padded text rows. setItems replaces the whole list and
 * redraws it. The default centerIndex of -1 matches no row, so by default nothing is bold.
 */
package com.torronor.majica.ui.view

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One line of text a row, for [SimpleRecyclerView]; the row at [centerIndex] is drawn bold.
 */
class SimpleAdapter(private val centerIndex: Int = -1) : RecyclerView.Adapter<SimpleAdapter.TextViewHolder>() {

    class TextViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * The adapter's own list; setItems copies the caller's list into it.
     */
    private val items = mutableListOf<String>()

    fun setItems(list: List<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun removeItemAt(position: Int) {
        // Positions outside the list are ignored.
        if (position in items.indices) items.removeAt(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        // 12dp of padding on every side, for example 36px at density 3.
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
        }
        return TextViewHolder(textView)
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.textView.text = items[position]
        // The typeface is set on every bind, so a recycled row that was bold goes back to normal.
        holder.textView.setTypeface(null, if (position == centerIndex) Typeface.BOLD else Typeface.NORMAL)
    }

    override fun getItemCount(): Int = items.size
}
