/*
 * Moves the last shown card between the domain LastCard, its database entity and a Pass. Storing
 * goes through toEntity and reading back through toLastCard, while a fresh Pass is reduced to a
 * LastCard by picking three of its card values.
 */
package me.prilarel.domain.transform

import me.prilarel.data.local.entity.LastCardEntity
import me.prilarel.domain.pojo.LastCard
import me.prilarel.domain.pojo.Pass

fun LastCard.toEntity() =
    LastCardEntity(
        cardUrl,
        detailCardUrl,
        detailTextColor,
        isShowDateTime,
        cacheExpire
    )

/**
 * A null isShowDateTime stored in the entity reads back as false, so LastCard always receives a
 * Boolean.
 */
fun LastCardEntity.toLastCard() =
    LastCard(
        cardUrl = cardUrl,
        detailCardUrl = detailCardUrl,
        detailTextColor = detailTextColor,
        isShowDateTime = isShowDateTime?:false,
        cacheExpire = cacheExpire
    )

/**
 * If card is null, cardUrl, detailCardUrl and detailTextColor all become null, while cacheExpire
 * still comes from the Pass. isShowDateTime is passed by position, so it must stay the fourth
 * parameter.
 */
fun Pass.toLastCard(isShowDateTime: Boolean) =
    LastCard(
        cardUrl = card?.homeHorizontalImage2xUrl,
        detailCardUrl = card?.horizontalImage2xUrl,
        detailTextColor = card?.passFontColor,
        isShowDateTime,
        cacheExpire = cacheExpire
    )
