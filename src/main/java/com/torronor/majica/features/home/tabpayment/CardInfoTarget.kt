/*
 * Receives Glide's load of the card image. On success it shows the drawable in the card view; on
 * failure it falls back to collecting card image bytes from the home view model. Both paths first
 * cancel and clear the fragment's shared imageLoadJob, so only the newest collection job is
 * tracked.
 */
package com.torronor.majica.features.home.tabpayment

import android.graphics.drawable.Drawable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import timber.log.Timber
import kotlinx.coroutines.launch
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class CardInfoTarget(private val fragment: TabPaymentFragment) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        Timber.tag(fragment.logTag)
        Timber.d("!@#onResourceReady")
        // Stops any earlier fallback collection so it cannot later replace the drawable set here.
        fragment.imageLoadJob?.cancel(null)
        fragment.imageLoadJob = null
        fragment.binding.imgMajicaCard.setImageDrawable(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        Timber.tag(fragment.logTag)
        Timber.d("!@#onLoadFailed")
        fragment.imageLoadJob?.cancel(null)
        fragment.imageLoadJob = null
        // Fall back to the card image bytes from the view model
        val cardImageFlow = fragment.homeViewModel.cardImage
        val owner = fragment.viewLifecycleOwner
        fragment.imageLoadJob = owner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and stops when it drops below
            // that state. Each emission goes to handleCardImageBytes.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                cardImageFlow.collect(ByteEmitter(fragment))
            }
        }
        fragment.homeViewModel.loadCardInfo()
    }
}
