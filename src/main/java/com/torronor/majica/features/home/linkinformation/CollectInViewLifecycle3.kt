/*
 * Renders LinkInformationUiState values into the fragment's views, collecting only while the
 * owner's lifecycle is at least the given state. Each value first sets the loading UI. If the
 * value carries SNS content, it then fills the titles, the link button labels, the HTML note, the
 * banner click handler and image, and the sub-category list. When the content is null, those views
 * keep whatever they showed before.
 */
package com.torronor.majica.features.home.linkinformation

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.textwebview.setTextHtml
import app.dialog.renderLoadingUI
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as d_2
import kotlinx.coroutines.flow.Flow

/**
 * Collects values in [this] [Flow] in the view lifecycle.
 */
suspend fun <T> Flow<T>.collectUiStateInViewLifecycle(
    owner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    fragment: LinkInformationFragment
) {
    owner.repeatOnLifecycle(lifecycleState) {
        collect { safeValue ->
            val res = safeValue as LinkInformationUiState
            // The loading state is applied even when snsDataContentUI is null.
            fragment.renderLoadingUI(res.isLoading)
            res.snsDataContentUI?.let { folder ->
                /*show*/
                fragment.binding.twitterTitle.text = folder.twitterTitle
                fragment.binding.instagramTitle.text = folder.instagramTitle
                fragment.binding.tvSnsTitle.text = folder.headerTitle
                // The header title and the Twitter/Instagram row share one visibility flag, so
                // they always show or hide together.
                fragment.binding.tvSnsTitle.visibility =
                    if (folder.isVisibleInstagramTwitter) View.VISIBLE else View.GONE
                fragment.binding.lnSnsTwitterInstagram.visibility =
                    if (folder.isVisibleInstagramTwitter) View.VISIBLE else View.GONE
                // The two dividers are mutually exclusive: divider shows when sub-category items
                // exist, and divider1 shows when the list is null or empty.
                fragment.binding.divider.visibility =
                    if (folder.subCategoryItemMenus.isNullOrEmpty()) View.GONE else View.VISIBLE
                fragment.binding.divider1.visibility =
                    if (folder.subCategoryItemMenus.isNullOrEmpty()) View.VISIBLE else View.GONE

                /*btn*/
                fragment.binding.btnTwitter.text =
                    if (folder.isTwitterLinked) fragment.getString(R.string.unlink_sns)
                    else fragment.getString(R.string.link_sns)
                // Each button reads as unlink when its account is already linked, and as link
                // otherwise.
                fragment.binding.btnInstagram.text =
                    if (folder.isInstagramLinked) fragment.getString(R.string.unlink_sns)
                    else fragment.getString(R.string.link_sns)

                /*note*/
                fragment.binding.noteTitle.text = folder.noteTitle
                fragment.binding.tvNoteContent.setTextHtml(folder.noteContent,NoteContentClickCallback(fragment))

                /*banner*/
                fragment.binding.ivBanner.setThrottledClickListener(BannerClickCallback(fragment,folder))

                //SubCategory
                fragment.linkInformationAdapter.value.setItems(folder.subCategoryItemMenus)
                /*LOAD BANNER*/
                fragment.binding.ivBanner.apply {
                    // Both conditions must hold, so a set flag with a null or empty image hides
                    // the banner and starts no image load.
                    if (folder.bannerDisplayFlg && !folder.bannerImage.isNullOrEmpty()) {
                        visibility = View.VISIBLE
                        // The load chain starts from the fragment's glide value and receives the
                        // banner image, a cross-fade option and this view.
                        fragment.glide.value
                            .p(folder.bannerImage)
                            .U(d_2.withCrossFade())
                            .M(this)
                    } else visibility = View.GONE
                }
            }
        }
    }
}
