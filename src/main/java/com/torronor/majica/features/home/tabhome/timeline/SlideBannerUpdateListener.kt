/*
 * Sets up the timeline's auto-sliding banner carousel the first time slide data arrives. Empty
 * data clears the slide adapter and stops the timer, and a single slide is shown alone with its
 * indicator hidden. Two or more slides get one extra copy at each end, start from the view model's
 * default page, and are wired to a fresh page-change callback, a touch listener and an auto-slide
 * timer. The slide list, position, timer, callbacks and players all live on the fragment.
 */
package com.torronor.majica.features.home.tabhome.timeline

import android.view.View
import app.ui.helpers.PageChangeCallback
import app.timeline2.AutoSlideTimer
import app.timeline2.TimelinePageCallback
import app.timeline2.TimelineTouchListener
import app.timeline2.TimelineUiItem
import app.timeline2.TimelineUiItem2

internal class SlideBannerUpdateListener(
    private val fragment: TimeLineFragment
) : (TimelineUiItem.SlideBannerItem) -> Unit {
    override fun invoke(slideBannerUiItem: TimelineUiItem.SlideBannerItem) {
        // This adapter check is the only guard against repeating the setup: once an adapter is
        // attached, later updates are ignored entirely.
        if (fragment.bannerUiItemAdapter.slideViewHolder?.binding?.viewPager?.adapter == null) {
            //initialize first time
            fragment.slideItems.clear()
            fragment.slideItems = ArrayList(slideBannerUiItem.listSlide)
            // An empty list attaches no adapter, so a later update still runs the setup.
            if (slideBannerUiItem.listSlide.isEmpty()) {
                // With the timer cancelled and no items, nothing is left to advance, and -1 marks
                // that no slide is selected.
                fragment.reloadTimer?.cancel()
                fragment.timelineSlideAdapter.setItems(null)
                fragment.currentSlidePosition = -1
                return
            }
            fragment.bannerUiItemAdapter.slideViewHolder?.binding?.viewPager?.apply {
                adapter = fragment.timelineSlideAdapter
                registerOnPageChangeCallback(TimelinePageCallback(fragment))
            }
            //timer setup
            val listSlideItem =   slideBannerUiItem.listSlide
            // Clears the timer, position and items before the new list is built, so nothing from
            // an earlier list stays in play.
            fragment.reloadTimer?.cancel()
            fragment.currentSlidePosition = -1
            fragment.timelineSlideAdapter.setItems(null)

            if (listSlideItem.isEmpty()) {
                fragment.currentSlidePosition = -1
                return
            }

            // One slide gets no copies, no PageChangeCallback, no touch listener and no auto-slide
            // timer, so the pager stays on page 0.
            if (listSlideItem.size == 1) {
                // Cuando solo hay un elemento, usar directamente sin infinito
                fragment.bannerUiItemAdapter.slideViewHolder?.binding?.viewPager?.setCurrentItem(0)
                fragment.bannerUiItemAdapter.slideViewHolder?.binding?.indicator?.setSelection(0)
                fragment.timelineSlideAdapter.setItems(listSlideItem)
                fragment.timelineSlideAdapter.playerCallback = fragment
                fragment.bannerUiItemAdapter.slideViewHolder?.binding?.indicator?.visibility = View.GONE
                fragment.currentSlidePosition = 0
                return
            }

            // defaultPage is used as an index into the padded list built below, where index 0 is a
            // copy and not a real slide.
            fragment.currentSlidePosition = fragment.timelineViewModel.defaultPage

            fragment.timelineViewModel
            fragment.bannerUiItemAdapter.slideViewHolder?.binding?.indicator?.selection

            // Crear lista con elementos duplicados
            val modifiedList = mutableListOf<TimelineUiItem2>()
            val duplicateEnd = mutableListOf<TimelineUiItem2>()

            // Only the first and last slides are copied, each through withEmptyMovieUrl. A slide
            // that is neither of the two types adds no copy.
            val firstItem = listSlideItem.first()
            val lastItem = listSlideItem.last()

            when (firstItem) {
                is TimelineUiItem2.SlideTimelineUiItem -> {
                    val item = TimelineUiItem2.SlideTimelineUiItem.withEmptyMovieUrl(firstItem)
                    modifiedList.add(item)
                }

                is TimelineUiItem2.SlideVideoUiItem -> {
                    val item = TimelineUiItem2.SlideVideoUiItem.withEmptyMovieUrl(firstItem)
                    modifiedList.add(item)
                }
            }

            when (lastItem) {
                is TimelineUiItem2.SlideTimelineUiItem -> {
                    val item = TimelineUiItem2.SlideTimelineUiItem.withEmptyMovieUrl(lastItem)
                    duplicateEnd.add(item)
                }

                is TimelineUiItem2.SlideVideoUiItem -> {
                    val item = TimelineUiItem2.SlideVideoUiItem.withEmptyMovieUrl(lastItem)
                    duplicateEnd.add(item)
                }
            }

            // For example, slides A, B, C give [A copy, A, B, C, C copy], which is five pages.
            // Real slides sit at indices 1 to n, and the list is n + 2 long.
            val modificatedList = modifiedList + listSlideItem + duplicateEnd
            fragment.timelineSlideAdapter.setItems(modificatedList)
            fragment.bannerUiItemAdapter.slideViewHolder?.binding?.viewPager?.adapter =
                fragment.timelineSlideAdapter
            // With ViewPager2, this keeps up to the full page count alive on each side, so every
            // page stays created.
            fragment.bannerUiItemAdapter.slideViewHolder?.binding?.viewPager?.offscreenPageLimit =
                modificatedList.size
            fragment.bannerUiItemAdapter.slideViewHolder?.binding?.viewPager?.setCurrentItem(fragment.currentSlidePosition, false)

            // If the pager ended on index 0, whether from defaultPage or from clamping, it moves
            // to index 1 so the real first slide shows instead of its copy.
            if (fragment.bannerUiItemAdapter.slideViewHolder?.binding?.viewPager?.currentItem == 0) {
                fragment.bannerUiItemAdapter.slideViewHolder?.binding?.viewPager?.setCurrentItem(
                    1,
                    false
                )
            }

            fragment.timelineSlideAdapter.playerCallback = fragment
            // The indicator counts only the real slides, for example 3 for the five-page list
            // above.
            fragment.bannerUiItemAdapter.slideViewHolder?.binding?.indicator?.setCount(listSlideItem.size)
            fragment.bannerUiItemAdapter.slideViewHolder?.binding?.indicator?.visibility = View.VISIBLE

            // Configurar el callback del ViewPager
            val totalSize = modificatedList.size
            fragment.bannerUiItemAdapter.slideViewHolder?.binding?.viewPager?.apply {
                // Removes the callback from an earlier setup, so only one PageChangeCallback from
                // this code stays registered; totalSize is the padded size.
                fragment.pageChangeCallback?.let { unregisterOnPageChangeCallback(it) }

                val scrollStateListener: (Int) -> Unit = BannerSelectionListener(fragment)

                val pageSelectedListener: (Int) -> Unit =
                    PagerPageSelectedListener(fragment, this)

                fragment.pageChangeCallback = PageChangeCallback(
                    pageSelectedListener,
                    totalSize,
                    scrollStateListener,
                    this
                )
                fragment.pageChangeCallback?.let {
                    registerOnPageChangeCallback(it)
                }
            }

           fragment.reloadTimer = AutoSlideTimer(fragment, fragment.timelineViewModel.refreshIntervalMs)

            // ViewPager2's first child is its internal RecyclerView, which receives the swipe
            // touches. The timer is started only after this listener is attached.
            fragment.bannerUiItemAdapter.slideViewHolder?.binding?.viewPager?.getChildAt(0)?.setOnTouchListener(
                TimelineTouchListener(
                    fragment
                )
            )

            fragment.reloadTimer?.start()

            //youtube slide
            fragment.activePlayers[fragment.bannerUiItemAdapter.slideViewHolder?.binding?.viewPager?.currentItem]?.first?.play()
            return
        }

    }
}
