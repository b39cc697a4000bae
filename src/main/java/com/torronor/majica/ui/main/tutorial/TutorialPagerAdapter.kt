package com.torronor.majica.ui.main.tutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.torronor.majica.R

/**
 * The tutorial pager's pages: one item_tutorial per image (a cached file path or a url). The
 * fragment repeats the list itself for looping; isInfinite only marks such a list.
 */
class TutorialPagerAdapter(
    private val context: Context,
    private val images: List<String>,
    val isInfinite: Boolean
) : PagerAdapter() {

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.item_tutorial, container, false)
        view.findViewById<ImageView>(R.id.img_tutorial)?.let { imageView ->
            Glide.with(context).load(images[position]).into(imageView)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
