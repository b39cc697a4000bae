/*
 * Builds each page on demand as a bare ImageView whose picture Glide loads asynchronously. The
 * view itself is the page key, so isViewFromObject compares by identity and destroyItem removes
 * that same view.
 */
package com.torronor.majica.ui.main.home.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import me.prilarel.domain.pojo.ImageVisitorMember

/**
 * The pages of the visitor-member popup: one image a page, loaded from the image's path.
 */
class ImagePagerAdapter(
    private val context: Context,
    private val images: List<ImageVisitorMember>,
) : PagerAdapter() {

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // position indexes images directly, so it must stay below the count taken from the same
        // list.
        Glide.with(context).load(images[position].path).into(imageView)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
