/*
 * Loads the home information and home popup responses, checks the YouTube videos the popups refer
 * to, and joins the results into one HomeData result. getHomeData chains getHomeInformation into
 * InformationFlatMapper, which requests homePopup and hands the first popup to PopupSubscriber.
 * PopupSubscriber collects ids from three popup lists, validates them, and flags each PopupData
 * before emitting. If validation fails, the same combined result is still emitted. Menu, uid,
 * nmarks and reference timestamps are written to localRepo as the responses arrive.
 */
package me.prilarel.domain.interactor.internal

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import com.torronor.majica.R
import java.util.concurrent.Callable
import me.prilarel.common.api.ApiException
import me.prilarel.common.api.ResultSet
import me.prilarel.common.util.NetworkUtil
import me.prilarel.common.util.ResourceUtil
import me.prilarel.data.MessageTab
import me.prilarel.data.remote.bean.YoutubeValidateVideoDTO
import me.prilarel.data.remote.ApiEndpoints
import me.prilarel.data.remote.params.HomePopupParams
import me.prilarel.data.remote.rest.ApiClient
import me.prilarel.data.repo.LocalRepo
import me.prilarel.domain.interactor.HomeInteractor
import me.prilarel.domain.pojo.HomeData
import me.prilarel.domain.pojo.HomeInformation
import me.prilarel.domain.pojo.HomePopup
import me.prilarel.domain.pojo.PopupData
import me.prilarel.domain.pojo.Youtube
import me.prilarel.domain.transform.toEntity
import me.prilarel.domain.transform.toHomeInformation
import me.prilarel.domain.transform.toHomePopup
import me.prilarel.domain.transform.toYoutube

internal class HomeInteractorImpl(
    networkUtil: NetworkUtil,
    resourceUtil: ResourceUtil,
    localRepo: LocalRepo,
    private val apiRepo: ApiClient
) : BaseInteractor(networkUtil, resourceUtil, localRepo), HomeInteractor {
    companion object {
        /**
         * The cap applies to each popup list separately, so three lists send at most 15 ids for
         * validation.
         */
        private const val MAX_POPUP_ITEMS = 5
    }

    /**
     * Used when there are no ids, so no request is made and markValidVideos then sets every
     * popup's flag to false.
     */
    private object EmptyYoutubeCallable : Callable<Youtube> {
        override fun call(): Youtube = Youtube(emptyList())
    }

    private object YoutubeMapper : Function<YoutubeValidateVideoDTO, Youtube> {
        override fun apply(dto: YoutubeValidateVideoDTO): Youtube = dto.toYoutube()
    }

    private fun getHomeInformation(): Single<ResultSet<HomeInformation>> {
        val single = apiRepo.homeInformation(
            ApiEndpoints.buildUrl("pdl/homes/information"),
            headers(),
            localRepo.nmarksLastReference
        )
            .doOnNext { respond ->
                localRepo.saveMenuData(respond.dto?.menu?.toEntity())
                respond.resultSet.uid?.let { localRepo.saveUid(it) }
                // Only entries whose label matches the APP tab keep their value; all others are
                // stored with value 0, and a missing list is saved as empty.
                localRepo.saveNmarks(
                    respond.dto?.nMarks?.map {
                        if (it.label == MessageTab.APP.label) {
                            it.toEntity()
                        } else {
                            it.toEntity().copy(value = 0)
                        }
                    } ?: emptyList()
                )
            }
        return single.handleRequest(
            ApiEndpoints.buildUrl("pdl/homes/information")
        ) { it.toHomeInformation() }.first
    }

    private inner class InformationFlatMapper(val googleApiKey: String) :
        Function<ResultSet<HomeInformation>, SingleSource<out ResultSet<HomeData>>> {

        /**
         * firstOrError takes the first popup emission and fails if the stream completes without
         * one.
         */
        override fun apply(responseInfo: ResultSet<HomeInformation>) = homePopup.first.firstOrError()
            .flatMap(PopupFlatMapper(responseInfo))

        private inner class PopupFlatMapper(val responseInfo: ResultSet<HomeInformation>) :
            Function<ResultSet<HomePopup>, SingleSource<out ResultSet<HomeData>>> {

            // Only the first popup result is used; when there is none, popup is null, popupIds
            // returns an empty list and validation short-circuits.
            override fun apply(responsePopup: ResultSet<HomePopup>) = Single.create(
                PopupSubscriber(
                    responsePopup.results.firstOrNull(),
                    responsePopup
                )
            )

            private inner class PopupSubscriber(
                val popup: HomePopup?,
                val responsePopup: ResultSet<HomePopup>
            ) : SingleOnSubscribe<ResultSet<HomeData>> {

                override fun subscribe(emitter: SingleEmitter<ResultSet<HomeData>>) {
                    // Both consumers call onSuccess, so once validation ends this Single succeeds
                    // with the combined data whether or not validation failed.
                    validateYoutube(popupIds(popup), googleApiKey).subscribe(
                        YoutubeSuccessConsumer(emitter),
                        YoutubeErrorConsumer(emitter)
                    )
                }

                private inner class YoutubeSuccessConsumer(
                    private val emitter: SingleEmitter<ResultSet<HomeData>>
                ) : Consumer<Youtube> {

                    override fun accept(youtube: Youtube) {
                        // Items that carry any ytRating are dropped, so a rated video leaves its
                        // popup marked as invalid.
                        val youtubeItems = youtube.items.filter {
                            it.contentDetails?.contentRating?.ytRating == null
                        }

                        // This iterates the full lists, including entries that filterPopups
                        // dropped; their ids were not sent, so they end up false.
                        popup?.recommendTop?.data.markValidVideos(youtubeItems)
                        popup?.recommend?.data.markValidVideos(youtubeItems)
                        popup?.recommend2?.data.markValidVideos(youtubeItems)

                        val result = ResultSet(
                            listOf(HomeData(responseInfo.results.firstOrNull(), popup)),
                            responseInfo.notice ?: responsePopup.notice,
                            localRepo.uid
                        )
                        emitter.onSuccess(result)
                    }
                }

                private inner class YoutubeErrorConsumer(
                    val emitter: SingleEmitter<ResultSet<HomeData>>
                ) : Consumer<Throwable> {
                    /**
                     * The error is swallowed and the popup flags keep whatever values they already
                     * had.
                     */
                    override fun accept(t: Throwable) {
                        val result = ResultSet(
                            listOf(HomeData(responseInfo.results.firstOrNull(), popup)),
                            responseInfo.notice ?: responsePopup.notice,
                            localRepo.uid
                        )
                        emitter.onSuccess(result)
                    }
                }


            }
        }

    }

    /**
     * Each flag is overwritten: it becomes true only if some validated item's id equals the
     * popup's YouTube id, otherwise false. A null list does nothing.
     */
    private fun List<PopupData>?.markValidVideos(youtubeItems: List<Youtube.Items>) {
        this?.forEach { popupData ->
            popupData.isValidVideoUrl =
                youtubeItems.any { it.id == popupData.getYoutubeId() }
        }
    }


    // Drops popups that are hidden once opened and were already opened, keeping at most MAX_POPUP_ITEMS.
    private fun List<PopupData>?.filterPopups(): List<PopupData> {
        // Read on each call, so popupIds reads it three times. Items whose invisibleCondition is
        // null or false are always kept.
        val idOpened = localRepo.getIdBannerOpened()
        return this
            ?.filterNot { it.invisibleCondition == true && idOpened.contains(it.id) }
            ?.take(MAX_POPUP_ITEMS)
            ?: emptyList()
    }

    /**
     * Popups without a YouTube id can yield empty strings here, and popupIds removes them.
     */
    private fun List<PopupData>?.youtubeIds() = filterPopups().map { it.getYoutubeId() }

    private fun popupIds(popup: HomePopup?) : List<String> {
        val ids = mutableListOf<String>()

        ids += popup?.recommendTop?.data.youtubeIds()
        ids += popup?.recommend?.data.youtubeIds()
        ids += popup?.recommend2?.data.youtubeIds()

        // For example, ["a", "", "b"] becomes ["a", "b"].
        return ids.filter { it.isNotEmpty() }
    }


    /**
     * Empty ids are checked before the network, so a popup without videos needs no connectivity.
     */
    private fun validateYoutube(ids: List<String>, apiKey: String): Single<Youtube> = when {
        ids.isEmpty() -> Single.fromCallable(EmptyYoutubeCallable)
        networkUtil.isNetworkAvailable() -> apiRepo
            .validateVideoYoutube(
                id = ids.joinToString().replace(" ", ""),
                key = apiKey,
                part = "contentDetails"
            )
            .map(YoutubeMapper)
            .firstOrError()
        else -> Single.fromCallable(Callable<Youtube> {
            // When offline, the Single fails. Inside getHomeData this reaches
            // YoutubeErrorConsumer, which still emits the result.
            throw ApiException(
                code = 4100,
                errorMessage = resourceUtil.getString(R.string.network_error)
            )
        })
    }

    override fun getHomeData(googleApiKey: String): Pair<Observable<ResultSet<HomeData>>, String> {
        // The returned string is the information endpoint URL, even though the stream also calls
        // the popup endpoint.
        val rx = getHomeInformation().flatMap(InformationFlatMapper(googleApiKey))
        return rx.toObservable() to ApiEndpoints.buildUrl("pdl/homes/information")
    }

    /**
     * Every access builds fresh params and a new request, so each InformationFlatMapper.apply
     * triggers its own popup call.
     */
    override val homePopup: Pair<Observable<ResultSet<HomePopup>>, String> get() {
        val params = HomePopupParams(
            localRepo.dateTimeGvLastReference,
            localRepo.dateTimeMsgLastReference
        )

        val single = apiRepo.homePopup(ApiEndpoints.buildUrl("contents/homes/popup"), headers(), params)
            .doOnNext { t -> t.dto?.referenceDateTimeGV?.let { localRepo.saveDateTimeGvLastReference(it) } }

        val rx = single.handleRequest(ApiEndpoints.buildUrl("contents/homes/popup")) { it.toHomePopup() }.first
        return rx.toObservable() to ApiEndpoints.buildUrl("contents/homes/popup")
    }

    override fun saveDateTimeMsgLastReference(dateTimeMsg: String) {
        // The timestamps are compared as numbers, and an equal value also saves. With "100"
        // stored, "150" is saved and "90" is ignored. An empty input short-circuits before toLong.
        if (dateTimeMsg.isNotEmpty() && localRepo.dateTimeMsgLastReference.toLong() <= dateTimeMsg.toLong()) {
            localRepo.saveDateTimeMsgLastReference(dateTimeMsg)
        }
    }
}
