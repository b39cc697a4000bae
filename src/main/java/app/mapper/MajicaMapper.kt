/*
 * Converts the membership home responses into the Majica and Majica1 domain models. toMajica1
 * drives the nested conversions for card, money, point, rank, next-rank progress, aggregate period
 * and expiring points. Date strings go through parseDate, and numeric ranks go through toRank.
 * Optional sections stay null when absent, but an unknown rank number throws and aborts the whole
 * conversion.
 */
package app.mapper;

import app.ui.helpers.parseDate
import com.torronor.majica.domain.model.charge.NextRank
import com.torronor.majica.dataremote.response.home.Majica1Response;
import com.torronor.majica.dataremote.response.home.MajicaHomeInfoResponse;
import com.torronor.majica.domain.model.Majica;
import com.torronor.majica.domain.model.Majica1;

/**
 * nextRank keeps the rank, need and progress rate of the nested next-rank object.
 */
fun MajicaHomeInfoResponse.toMajicaHome() : Majica {
    return Majica(
        currentRank = currentRank,
        money = money,
        nextRank = NextRank(rank = nextRank.rank, need = nextRank.need, progressRate = nextRank.progressRate),
        point = point,
    )
}

/**
 * currentRank and next are both turned into Rank values here, so a single bad rank number in
 * either one fails the entire Majica1 mapping.
 */
fun Majica1Response.toMajica1(): Majica1 {
    return Majica1(
        card = card?.toMajica1Card(),
        money = money?.toMajica1Money(),
        point = point?.toMajica1Point(),
        currentRank = currentRank?.toRank(),
        next = next?.toMajica1Next(),
        aggregate = aggregate?.toMajica1Aggregate(),
        displayChargeFlg = displayChargeFlg,
        pointTotal = pointTotal,
        totalProceeds = totalProceeds,
        expirePoint = expirePoint?.toMajica1ExpirePoint(),
        status = status
    )
}

private fun Majica1Response.Card.toMajica1Card(): Majica1.Card {
    return Majica1.Card(
        buttonViewFlg = buttonViewFlg
    )
}

private fun Majica1Response.Money.toMajica1Money(): Majica1.Money {
    return Majica1.Money(
        balance = balance,
        expireDate = expireDate?.parseDate(),
        expireType = expireType
    )
}

/**
 * notice is read without a safe call and always produces a Notice object; only expireDate is
 * optional.
 */
private fun Majica1Response.Point.toMajica1Point(): Majica1.Point {
    return Majica1.Point(
        balance = balance,
        notice = Majica1.Point.Notice(
            title = notice.title,
            pathOrLink = notice.pathOrLink
        ),
        expireDate = expireDate?.parseDate()
    )
}

/**
 * Both rank numbers go through toRank, so an out-of-range current or next rank throws here.
 */
private fun Majica1Response.Next.toMajica1Next(): Majica1.Next {
    return Majica1.Next(
        currentRank = currentRank.toRank(),
        nextRank = nextRank.toRank(),
        need = need,
        progressRate = progressRate
    )
}

/**
 * Maps rank numbers 1 to 5 onto the enum; for example, 3 gives SILVER. Any other value, such as 0
 * or 6, makes error throw an IllegalStateException whose message names the number.
 */
private fun Int.toRank(): Majica1.Rank {
    return when (this) {
        1 -> Majica1.Rank.REGULAR
        2 -> Majica1.Rank.BRONZE
        3 -> Majica1.Rank.SILVER
        4 -> Majica1.Rank.GOLD
        5 -> Majica1.Rank.PLATINUM
        else -> error("Cannot map $this to Rank")
    }
}

/**
 * Each boundary date is parsed separately, so one can be null while the other is set.
 */
private fun Majica1Response.Aggregate.toMajica1Aggregate(): Majica1.Aggregate {
    return Majica1.Aggregate(
        startDate = startDate?.parseDate(),
        endDate = endDate?.parseDate()
    )
}

/**
 * total is copied unchanged, and latestDate is parsed only when present.
 */
private fun Majica1Response.ExpirePoint.toMajica1ExpirePoint(): Majica1.ExpirePoint {
    return Majica1.ExpirePoint(
        total = total,
        latestDate = latestDate?.parseDate()
    )
}
