/*
 * Shows the store's category icon and short name in the fragment's header, and clears both when
 * the store is null.
 */
package com.torronor.majica.features.home.tabhome

import app.auth.signinemail.ModelMapper
import com.bumptech.glide.Glide
import com.torronor.majica.domain.model.Store
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as d_2
import kotlinx.coroutines.flow.FlowCollector

class DirectStoreCollector(
    private val fragment: TabHomeFragment
) : FlowCollector<Store?> {
    override suspend fun emit(
        value: Store?
    ) {
        fragment.binding.apply {
            // A null store falls through to the run block, so the previous store's image does not
            // stay on screen.
            value?.let {
                // When true, the bundled icon keyed by businessCategory is used; when false, Glide
                // fetches iconPathH, center-cropped with a cross-fade.
                if (it.useLocalImage) {
                    businessCategoryImage.setImageDrawable(
                        ModelMapper.loadCategoryIcon(
                            context = fragment.requireContext(),
                            iconId = it.businessCategory
                        )
                    )
                } else {
                    // requireContext throws IllegalStateException if the fragment is detached when
                    // a value arrives.
                    Glide
                        .with(fragment.requireContext())
                        .load(it.iconPathH)
                        .centerCrop()
                        .transition(d_2.withCrossFade())
                        .into(businessCategoryImage)
                }
            } ?: run {
                businessCategoryImage.setImageDrawable(null)
            }

            businessText.text = value?.shortName
        }
    }
}
