package extensions

import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** [dp] density-independent pixels in this view's display pixels. */
fun View.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/** The colour [id] resolved against this view's context (and its theme). */
fun View.colorOf(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)
