/*
 * Binds one charge type row with its title, image and optional subtitle. A check mark appears only
 * while the shared selected-position LiveData equals this holder's adapter position. Clicks report
 * the holder's current position and the item through onClick.
 */
package com.torronor.majica.ui.main.home.chargechangemethod

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.loadImageUrl
import com.torronor.majica.extension.setCheckVisible
import com.torronor.majica.extension.setDebouncedClickListener
import com.torronor.majica.extension.show
import com.torronor.majica.databinding.ItemChargeChangeMethodBinding
import me.prilarel.domain.pojo.ChargeTypeSelection

class ChargeChangeMethodViewHolder(
    private val binding: ItemChargeChangeMethodBinding,
    private val positionLiveData: LiveData<Int>,
    private val lifecycleOwner: LifecycleOwner,
    private val onClick: (Int, ChargeTypeSelection) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each holder compares the shared value with its own position, so only the matching row shows
     * a check; a value of 2 marks the third row.
     */
    private val positionObserver = Observer<Int> {
        val position = it ?: return@Observer
        binding.ivCheckMajicaCard.setCheckVisible(position == bindingAdapterPosition)
    }

    fun bind(item: ChargeTypeSelection) {
        binding.tvTitle.text = item.title

        binding.ivMajicaCard.loadImageUrl(item.mImageUrl)

        // Removing first keeps a single registration when a recycled holder is rebound; observing
        // again redelivers the current value, refreshing the check for the new position.
        positionLiveData.removeObserver(positionObserver)
        positionLiveData.observe(lifecycleOwner, positionObserver)

        // The else branch hides the description, so a recycled holder does not keep the previous
        // row's subtitle.
        if (item.subTitle != null) {
            binding.tvDescription.text = item.subTitle
            binding.tvDescription.show()
        } else {
            binding.tvDescription.hide()
        }

        binding.llMajicaCard.setDebouncedClickListener() {
            // The position is read when the row is clicked, not when it is bound.
            onClick(bindingAdapterPosition, item)
        }
    }
}
