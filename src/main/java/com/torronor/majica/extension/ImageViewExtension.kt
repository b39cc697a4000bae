/*
 * Extension helpers that shape ShapeableImageView corners and load images into an ImageView
 * through Glide. Each loader wraps a nullable URL with glideUrl() where one is given, adds
 * placeholder, error, cache, transformation or listener options, then calls into(this), which
 * binds the request to the view. loadCard and loadUrl add a RequestListener whose return value
 * decides whether Glide still sets the image. loadLastCard checks the card's expiry first and
 * reports through its result whether a load was started.
 */
package com.torronor.majica.extension

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.torronor.majica.R
import com.torronor.majica.ui.view.RoundedCornersTransformation
import com.torronor.majica.util.DateUtils
import com.torronor.majica.util.StoreMarkerUtils
import com.google.android.material.imageview.ShapeableImageView
import me.prilarel.domain.pojo.LastCard

// ■■■ ShapeableImageView ■■■

/**
 * 角丸設定
 *
 * @param radius 角丸の半径
 */
fun ShapeableImageView.addCorner(radius: Float) {
    // Rebuilds the current shape model so that only the corner sizes change and its other settings
    // stay.
    shapeAppearanceModel = shapeAppearanceModel
        .toBuilder()
        .setAllCornerSizes(radius)
        .build()
}

/**
 * 角丸設定
 *
 * @param topLeft 左上角丸の半径
 * @param topRight 右上角丸の半径
 * @param bottomRight 右下角丸の半径
 * @param bottomLeft 左下角丸の半径
 */
fun ShapeableImageView.addCorner(
    topLeft: Float,
    topRight: Float,
    bottomRight: Float,
    bottomLeft: Float
) {
    // Each corner gets its own size; the rest of the existing model is kept.
    shapeAppearanceModel = shapeAppearanceModel
        .toBuilder()
        .setTopLeftCornerSize(topLeft)
        .setTopRightCornerSize(topRight)
        .setBottomRightCornerSize(bottomRight)
        .setBottomLeftCornerSize(bottomLeft)
        .build()
}

// ■■■ ImageView ■■■

fun ImageView.loadCard(
    url: String?,
    onSuccess: () -> Unit = {},
    onFailure: () -> Unit = {},
    @DrawableRes placeholder: Int = R.drawable.img_card_transparent
) {
    // While loading, the transparent card drawable always shows; the placeholder argument is used
    // only as the error image.
    val options = RequestOptions().apply {
        placeholder(R.drawable.img_card_transparent)
        error(placeholder)
    }
    Glide.with(context)
        .applyDefaultRequestOptions(options)
        .load(url?.glideUrl())
        .listener(object : RequestListener<Drawable> {
            // onFailure runs first; returning false lets Glide still set the error drawable.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ) = false.apply {
                onFailure.invoke()
            }

            // onSuccess runs, and returning false lets Glide put the drawable on the view as
            // usual.
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ) = false.apply {
                onSuccess.invoke()
            }
        })
        .into(this)
}

/**
 * Only master == true uses the bundled icon for groupId; false or null loads url through
 * loadStore, which falls back to bg_no_image.
 */
fun ImageView.loadIconShop(groupId: Int? = 0, master: Boolean? = null, url: String? = null) {
    if (master == true) {
        this.setImageResource(StoreMarkerUtils.getShopIconRes(context, groupId))
    } else {
        this.loadStore(url)
    }
}

/**
 * A null or empty url both load an empty string model, so glideUrl() only sees non-empty strings.
 */
fun ImageView.loadImageFitCenter(url: String?, @DrawableRes placeholder: Int? = null) {
    val options = RequestOptions()
        .apply {
            if (placeholder != null) {
                placeholder(placeholder)
            }
        }

    Glide.with(context)
        .applyDefaultRequestOptions(options)
        .load(if (TextUtils.isEmpty(url)) "" else url?.glideUrl())
        .fitCenter()
        .transition(GenericTransitionOptions.with(R.anim.fade_in))
        .into(this)
}

/**
 * The placeholder is shown both while loading and on failure; the corner radius and margin go to
 * RoundedCornersTransformation.
 */
fun ImageView.loadImageRoundCoupon(
    url: String?,
    @DrawableRes placeholder: Int,
    borderRadius: Int,
    margin: Int
) {

    Glide.with(context)
        .load(url?.glideUrl())
        .fitCenter()
        .placeholder(placeholder)
        .transform(RoundedCornersTransformation(context, borderRadius, margin))
        .error(placeholder)
        .into(this)
}

fun ImageView.loadImageUrl(url: String?, @DrawableRes placeholder: Int? = null) {

    // プレースホルダー指定がない場合はそのまま読み込む
    placeholder?.let {
        Glide.with(context)
            .load(url?.glideUrl())
            .placeholder(it)
            .into(this)
    } ?: Glide.with(context)
        .load(url?.glideUrl())
        .into(this)
}

/**
 * Returns true only for a non-null, unexpired card, even when view is null and nothing is drawn; a
 * null or expired card shows ic_error_card_wrap and returns false.
 */
fun loadLastCard(view: ImageView?, card: LastCard?): Boolean {
    return card?.let {
        if (DateUtils.isExpired(card.cacheExpire)) {
            view?.setImageResource(R.drawable.ic_error_card_wrap)
            // Because let is inlined, this return leaves loadLastCard itself and skips the load
            // below.
            return false
        }

        view?.let {
            Glide.with(it.context)
                .load(card.cardUrl?.glideUrl())
                .into(it)
        }

        true
    } ?: run {
        view?.let {
            it.setImageResource(R.drawable.ic_error_card_wrap)
        }
        false
    }
}

fun ImageView.loadStore(url: String?) {
    Glide.with(context)
        .load(url?.glideUrl())
        .error(R.drawable.bg_no_image)
        .into(this)
}

/**
 * A url that parses as an integer is used as a drawable resource name; for example, "12" looks up
 * a drawable named 12, and getIdentifier returns 0 if none exists. Any other string throws
 * NumberFormatException and is loaded as a URL, and both paths cache all data on disk.
 */
fun ImageView.loadTutorialImage(url: String) {
    try {
        val drawableId = url.toInt()
        Glide.with(context)
            .load(
                resources.getIdentifier(
                    drawableId.toString(),
                    "drawable",
                    context.packageName
                )
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(this)
    } catch (e: NumberFormatException) {
        Glide.with(context)
            .load(url.glideUrl())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(this)
    }
}

/**
 * The two lambdas become the listener's return values: true tells Glide the callback handled the
 * result, so Glide does not set the image itself. Both defaults return false.
 */
fun ImageView.loadUrl(
    url: String?, @DrawableRes placeholder: Int? = null,
    loadFailureAction: (() -> Boolean) = { false },
    loadSuccessAction: () -> Boolean = { false }
) {
    val options = RequestOptions()
        .apply {
            if (placeholder != null) {
                placeholder(placeholder)
            }
        }
    Glide.with(this.context)
        .applyDefaultRequestOptions(options)
        .load(url?.glideUrl())
        .listener(
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return loadFailureAction()
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return loadSuccessAction()
                }
            }
        )
        .into(this)
}

fun ImageView.loadUrlMessage(
    url: String?,
    @DrawableRes placeholder: Int? = null,
    isCacheEnabled: Boolean? = true
) {

    // Center-crops first, then rounds the corners with a radius of 20 pixels.
    val multiTransition =
        MultiTransformation(CenterCrop(), RoundedCorners(20))

    val options = RequestOptions()
        .apply {
            if (placeholder != null) {
                placeholder(placeholder)
            }
            // Only an explicit false turns off disk caching; true or null keep Glide's default
            // strategy.
            if (isCacheEnabled == false) {
                diskCacheStrategy(DiskCacheStrategy.NONE)
            }
        }

    // On failure bg_image_message shows, whatever placeholder is passed.
    Glide.with(context)
        .applyDefaultRequestOptions(options)
        .load(url?.glideUrl())
        .error(R.drawable.bg_image_message)
        .transform(multiTransition)
        .into(this)
}
