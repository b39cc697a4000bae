package evaluator

import android.animation.ArgbEvaluator
import android.animation.TypeEvaluator

/** Interpolates two ARGB colour ints channel by channel (the fab menu's icon tint animation). */
class ColorEvaluator : TypeEvaluator<Int> {

    private val argb = ArgbEvaluator()

    override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int =
        argb.evaluate(fraction, startValue, endValue) as Int
}
