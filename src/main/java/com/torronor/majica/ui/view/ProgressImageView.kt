/*
 * Spins an ImageView with the image_spin animation between calls to startSpin and stopSpin.
 */
package com.torronor.majica.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.torronor.majica.R

/**
 * For when you want to display a progress wheel.
 *
 */
class ProgressImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {
    private var imageView: ImageView? = null

    override fun initViews() {
        // Both spin methods do nothing if this lookup found no view, because imageView is
        // nullable.
        imageView = findViewById(R.id.img_loading_retry)
    }

    /**
     * Starts the spin; it keeps running until [stopSpin] is called.
     */
    fun startSpin() {
        // A fresh animation is loaded on every call, and the linear interpolator keeps the
        // rotation speed constant.
        val rotation = AnimationUtils.loadAnimation(context, R.anim.image_spin)
        rotation.interpolator = LinearInterpolator()

        imageView?.startAnimation(rotation)
    }

    fun stopSpin() {
        imageView?.clearAnimation()
    }

    override fun getLayoutId(): Int = R.layout.layout_progress_image
}
