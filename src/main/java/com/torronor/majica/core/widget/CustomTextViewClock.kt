package com.torronor.majica.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleCoroutineScope
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CustomTextViewClock(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
  private var clockJob: Job? = null
  

  /**
   * Shows the current time in [formatTime] and updates it every second while [scope] is active
   * (the view lifecycle's scope, so the updates stop with the view).
   */
  fun startClock(scope: LifecycleCoroutineScope, formatTime: String) {
    val formatter = DateTimeFormatter.ofPattern(formatTime)
    visibility = View.VISIBLE
    clockJob?.cancel()
    clockJob = scope.launch {
      while (isActive) {
        text = LocalTime.now().format(formatter)
        delay(1000L)
      }
    }
  }

  fun hide(scope: LifecycleCoroutineScope?, formatTime: String) {
    // GONE, not INVISIBLE, so the clock also gives up its layout space.
    visibility = View.GONE
    clockJob?.cancel()
  }
 

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
