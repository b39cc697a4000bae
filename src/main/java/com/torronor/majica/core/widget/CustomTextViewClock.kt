package com.torronor.majica.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleCoroutineScope

class CustomTextViewClock(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
  

  fun hide(scope: LifecycleCoroutineScope?, formatTime: String) {
    // GONE, not INVISIBLE, so the clock also gives up its layout space.
    visibility = View.GONE
  }
 

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
