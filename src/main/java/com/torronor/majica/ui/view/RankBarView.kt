/*
 * Shows a member's rank progress: the total proceeds, a read-only SeekBar coloured by rank, and
 * either a next-rank amount or a max-rank block. setData drives everything. It works out the rank,
 * toggles the containers through updateRankVisibility and setNeedNextRank, then styles and fills
 * the bar through updateProgress. The lateinit views are bound in initViews and must be bound
 * before setData runs.
 */
package com.torronor.majica.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.torronor.majica.R
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.show
import com.torronor.majica.ui.view.text.OutlineTextView
import com.torronor.majica.ui.view.text.StrokedTextView
import com.torronor.majica.util.CurrencyFormatter
import me.prilarel.domain.pojo.Majica1

class RankBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    // Consumes all touches so the bar cannot be dragged by the user.
    private object ConsumeTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
    }

    /**
     * Rank 5 or above counts as the top rank, so only the max-rank block shows; below that, the
     * bar and the next-rank text show.
     */
    private fun updateRankVisibility(rank: Int) {
        if (rank >= 5) {
            vContainerMaxRank.show()
            vSbNextRank.hide()
            vContainerNextRank.hide()
        } else {
            vSbNextRank.show()
            vContainerMaxRank.hide()
            vContainerNextRank.show()
        }
    }

    private fun setNeedNextRank(need: Int?) {
        // A null need hides the next-rank block even when updateRankVisibility has just shown it.
        if (need != null) {
            vContainerNextRank.show()
            vNextRank.text = " " + context.getString(R.string.desc_rank_bar_next_rank,
                    CurrencyFormatter.format(need))
        } else vContainerNextRank.hide()
    }

    private lateinit var vContainerMaxRank: LinearLayout
    private lateinit var vContainerNextRank: LinearLayout
    private lateinit var vSbNextRank: SeekBar
    private lateinit var vNextRank: OutlineTextView
    private lateinit var vRankTotal: StrokedTextView
    private lateinit var maxRankTitleView: OutlineTextView

    companion object {
        private const val THUMB_OFFSET = 2
    }

    override fun getLayoutId(): Int = R.layout.view_rank_bar_layout

    override fun initViews() {
        vSbNextRank = findViewById(R.id.sb_next_rank)
        vNextRank = findViewById(R.id.tv_next_rank_description)
        vRankTotal = findViewById(R.id.tv_price_rank)
        maxRankTitleView = findViewById(R.id.tv_title_max_rank)
        vContainerMaxRank = findViewById(R.id.ll_container_max_rank)
        vContainerNextRank = findViewById(R.id.ll_container_next_rank)
        vSbNextRank.setOnTouchListener(ConsumeTouchListener)
    }

    fun updateProgress(rank: Int?, progressRate: Int) {
        // Ranks 2, 3 and 4 get the bronze, silver and gold drawables. Rank 1, rank 5, any other
        // value and null fall through to the regular pair.
        val (background, thumb) = when (rank) {
            2 -> {
                R.drawable.bg_seek_bronze to R.drawable.seek_thumb_bronze
            }
            3 -> {
                R.drawable.bg_seek_silver to R.drawable.seek_thumb_sliver
            }
            4 -> {
                R.drawable.bg_seek_gold to R.drawable.seek_thumb_gold
            }
            else -> {
                R.drawable.bg_seek_regular to R.drawable.seek_thumb_regular
            }
        }

        vSbNextRank.progressDrawable = ContextCompat.getDrawable(context, background)
        vSbNextRank.thumb = ContextCompat.getDrawable(context, thumb)
        vSbNextRank.progress = progressRate
        // Set after the thumb because AbsSeekBar.setThumb recomputes the thumb offset from the new
        // drawable's width, which would otherwise replace this value.
        vSbNextRank.thumbOffset = THUMB_OFFSET
    }

    fun setData(majica: Majica1) {
        vRankTotal.text = CurrencyFormatter.format(majica.totalProceeds ?: 0)
        var rank = majica.currentRank ?: 1

        // The next entry's currentRank, when present, overrides the current one. For example,
        // currentRank 2 with next.currentRank 3 styles the bar as silver.
        if (majica.next != null) rank = majica.next?.currentRank ?: rank

        updateRankVisibility(rank)
        // At rank 5 or above this call is skipped, so the next-rank block stays hidden as
        // updateRankVisibility left it.
        if (rank < 5) setNeedNextRank(majica.next?.need)

        val progressRate = majica.next?.progressRate ?: 0
        updateProgress(rank, progressRate)
    }
}
