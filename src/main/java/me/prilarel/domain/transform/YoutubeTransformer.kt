/*
 * Converts a YouTube video validation response into the domain Youtube model. It walks each item
 * down through content details to the rating, and any absent nested level stays null.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.YoutubeValidateVideoDTO
import me.prilarel.domain.pojo.Youtube

internal fun YoutubeValidateVideoDTO.YoutubeRating.toRating() =
    Youtube.ContentRating(ytRating)

internal fun YoutubeValidateVideoDTO.YoutubeDetails.toContent() =
    Youtube.ContentDetails(contentRating?.toRating())

internal fun YoutubeValidateVideoDTO.YoutubeItem.toItems() =
    Youtube.Items(id, contentDetails?.toContent())

/**
 * map keeps the response's item order.
 */
internal fun YoutubeValidateVideoDTO.toYoutube() =
    Youtube(items.map { it.toItems() })
