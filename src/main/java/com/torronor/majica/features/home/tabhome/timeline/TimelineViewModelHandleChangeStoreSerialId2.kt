package com.torronor.majica.features.home.tabhome.timeline

import com.torronor.majica.data2.repository.YoutubeRepositoryImpl
import com.torronor.majica.domain.model.SlideBannerData
import com.torronor.majica.domain.model.timeline.Timeline
import app.ui.helpers.AnalyticsHelpers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import logging.Logger2
import app.auth.signinemail.ModelMapper
import option.Some
import result.Result
import app.timeline2.ListEvent
import app.timeline2.StoreResult

class TimelineViewModelHandleChangeStoreSerialId2(private val viewModel: TimelineViewModel) {
  suspend operator fun invoke(timelineResult: Result<Timeline>) {
    Logger2.tag(viewModel.logTag)
    Logger2.debug("###@@@ ChangeStoreSerialId: $timelineResult")
    
    when (timelineResult) {
      is Result.Content -> {
        
        delay(200)
        
        var content = timelineResult.value
        
        // Collect YouTube video IDs before API call
        val videoIds = mutableListOf<String>()
        
        // Extract video IDs from content
        content.contents?.data?.forEach { contentData ->
          if (contentData.isMovie()) {
            // No URL or no extractable ID gives an empty string, and empty IDs are skipped, so the
            // request never carries a blank ID.
            val videoId = contentData.movielUrl?.let { ModelMapper.extractYoutubeId(it) } ?: ""
            if (videoId.isNotEmpty()) {
              videoIds.add(videoId)
            }
          }
        }
        
        // Extract video IDs from banner
        content.banner?.data?.forEach { bannerData ->
          if (bannerData.isMovie() == true) {
            val videoId = bannerData.movielUrl?.let { ModelMapper.extractYoutubeId(it) } ?: ""
            if (videoId.isNotEmpty()) {
              videoIds.add(videoId)
            }
          }
        }
        
        // Extract video IDs from slideBanner
        content.slideBanner?.data?.forEach { slideBannerData ->
          if (slideBannerData.isMovie()) {
            val videoId = slideBannerData.movielUrl?.let { ModelMapper.extractYoutubeId(it) } ?: ""
            if (videoId.isNotEmpty()) {
              videoIds.add(videoId)
            }
          }
        }
        
        // If there are any video IDs, call validateVideoYoutube
        if (videoIds.isNotEmpty()) {
          // Any exception here, including a failed String cast of the key or package name, is
          // printed and every video URL is cleared. The steps below still run. Cancellation is rethrown.
          try {
            // Call the YouTube API validation
            val apiKey = viewModel.youtubeHandler.apiKeyAndPackageName().first as String
            val packageName = viewModel.youtubeHandler.apiKeyAndPackageName().second as String
            // For IDs ["abc", "def"], joinToString gives "abc, def" and this yields "abc,def".
            // Spaces inside an ID are stripped too.
            val ids = videoIds.joinToString().replace(" ", "")
            val debugSha1 = viewModel.youtubeHandler.debugSha1()
            val part = "contentDetails"
            
            // An empty items list validates no ID, so every URL is cleared.
            val youtubeValidation = (viewModel.youtubeRepositories.youtubeRepository as YoutubeRepositoryImpl).validateVideoYoutube(
              apiKey,
              packageName,
              ids,
              debugSha1,
              part
            )
            
            // Use the validation result to filter video URLs
            run {
              
              // Create a map of videoId to validation result for quick lookup
              val validationMap = HashMap<String, Boolean>()
              // Items without an id are ignored. If an id appears twice, the later item's result
              // wins.
              for (item in youtubeValidation.items) {
                item.id?.let { videoId ->
                  // A video is accepted only when it carries no YouTube rating
                  validationMap[videoId] = item.contentDetails?.contentRating?.ytRating == null
                }
              }
              
              // Update contents with validated YouTube videos
              val updatedContent = content.contents?.let { contentsData ->
                contentsData.copy(
                  data = contentsData.data.map { originalContentData ->
                    val videoId = originalContentData.movielUrl?.let { ModelMapper.extractYoutubeId(it) } ?: ""
                    // Only IDs marked true keep their URL. An ID missing from the response or
                    // carrying a rating gets an empty movielUrl. So does any item whose URL yields
                    // no ID, movie or not, since "" is never a key.
                    if (validationMap[videoId] == true) {
                      originalContentData
                    } else {
                      originalContentData.copy(
                        movielUrl = ""
                      )
                    }
                  }
                )
              }
              
              // Update banner with validated YouTube videos
              val updatedBanner = content.banner?.let { bannerData ->
                bannerData.copy(
                  data = bannerData.data.map { originalBannerData ->
                    val videoId = originalBannerData.movielUrl?.let { ModelMapper.extractYoutubeId(it) } ?: ""
                    if (validationMap[videoId] == true) {
                      originalBannerData
                    } else {
                      originalBannerData.copy(
                        movielUrl = "",
                      )
                    }
                  }
                )
              }
              
              // Update slideBanner with validated YouTube videos
              val updatedSlideBanner = content.slideBanner?.let { slideBannerData ->
                slideBannerData.copy(
                  data = slideBannerData.data.map { originalSlideBannerData ->
                    val videoId = originalSlideBannerData.movielUrl?.let { ModelMapper.extractYoutubeId(it) } ?: ""
                    if (validationMap[videoId] == true) {
                      originalSlideBannerData
                    } else {
                      originalSlideBannerData.copy(
                        movielUrl = ""
                      )
                    }
                  }
                )
              }
              
              // Create the fixed content object
              val updatedContent2 = content.copy(
                contents = updatedContent,
                banner = updatedBanner,
                slideBanner = updatedSlideBanner
              )
              
              // Update the original content reference for further processing
              content = updatedContent2
              
            }
            
          } catch (e: CancellationException) {
            throw e
          } catch (e: Exception) {
            e.printStackTrace()
            content = content.copy(
              contents = content.contents?.let { c -> c.copy(data = c.data.map { it.copy(movielUrl = "") }) },
              banner = content.banner?.let { b -> b.copy(data = b.data.map { it.copy(movielUrl = "") }) },
              slideBanner = content.slideBanner?.let { s -> s.copy(data = s.data.map { it.copy(movielUrl = "") }) }
            )
          }
        }
        
        // Keep at most slideBannerLimit of the visible slide banners
        val slideBanner = content.slideBanner
        val visibleSlideBanners = mutableListOf<SlideBannerData>()
        // count starts at 1 and grows only for kept banners. With slideBannerLimit 3, the first
        // three visible banners are kept. Once the limit is reached, isBannerVisible is no longer
        // called.
        var count = 1
        slideBanner?.data?.forEach { slideBannerData ->
          if (count <= viewModel.slideBannerLimit && viewModel.isBannerVisible(
              slideBannerData.invisibleCondition,
              slideBannerData.id
            )
          ) {
            // Each kept banner is stamped with the selectedStoreId from before this result, since
            // it is only replaced further down.
            visibleSlideBanners.add(slideBannerData.copy(selectedStoreId = viewModel.selectedStoreId))
            count++
          }
        }
        val filteredSlideBanner = slideBanner?.copy(data = visibleSlideBanners)
        
        // The banner event and the UI state below both use the same filtered list and the previous
        // selectedStoreId.
        viewModel.bannerStateChannel.send(
          ListEvent.SlideBannerLoaded(
            filteredSlideBanner,
            content.store
          )
        )
        
        viewModel.stateFlow.emit(
          Some(
            AnalyticsHelpers.toTimelineUiState(
              content,
              viewModel.selectedStoreId,
              filteredSlideBanner
            )
          )
        )
        
        // This becomes null when the timeline has no store. Success is sent only when a store is
        // present.
        viewModel.selectedStoreId = content.store?.serialStoreId
        content.store?.let { viewModel.actions.send(StoreResult.Success(it)) }
      }
      
      is Result.Error -> {
        // Errors are forwarded as Failure. Any other Result case is ignored.
        viewModel.actions.send(StoreResult.Failure(timelineResult.exception))
      }
      
      else -> {}
    }
  }
}
