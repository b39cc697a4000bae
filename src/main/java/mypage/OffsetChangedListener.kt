package mypage

import com.google.android.material.appbar.AppBarLayout
import com.torronor.majica.features.home.HomeScrollUIEvent
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.channels.SendChannel

/**
 * The my-page app bar's offset listener: a move of more than 50px hides the bottom navigation
 * when the bar collapses and shows it when the bar expands. previousOffset keeps the offset last
 * reported, so small moves add up against it.
 */
class OffsetChangedListener(
    private val previousOffset: Ref.IntRef,
    private val events: SendChannel<HomeScrollUIEvent>,
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (verticalOffset != previousOffset.element &&
            abs(verticalOffset - previousOffset.element) > 50
        ) {
            // Offsets fall from 0 toward -totalScrollRange while collapsing.
            val event = if (verticalOffset < previousOffset.element) {
                HomeScrollUIEvent.HIDE_BOTTOM_NAV
            } else {
                HomeScrollUIEvent.SHOW_BOTTOM_NAV
            }
            events.trySend(event)
            previousOffset.element = verticalOffset
        }
    }
}
