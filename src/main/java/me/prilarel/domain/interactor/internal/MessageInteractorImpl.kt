/*
 * Combines message fetching and deletion over the API with message-badge state in localRepo. Most
 * members pass straight through to localRepo. getMessages reads the stored reference values before
 * it sends the request. As each response arrives, it writes back the nmarks counts and the
 * reference date-times, so the next call picks up what the previous response left behind. Deletion
 * sends message ids as one comma-separated query value and returns only success or failure.
 */
package me.prilarel.domain.interactor.internal

import io.reactivex.rxjava3.core.Observable as n
import me.prilarel.common.api.ResultSet
import me.prilarel.common.util.NetworkUtil
import me.prilarel.common.util.ResourceUtil
import me.prilarel.data.MessageTab
import me.prilarel.data.local.entity.NmarksEntity
import me.prilarel.data.remote.ApiEndpoints
import me.prilarel.data.remote.params.DeleteMessageParams
import me.prilarel.data.remote.params.MessageParams
import me.prilarel.data.remote.rest.ApiClient
import me.prilarel.data.repo.LocalRepo
import me.prilarel.domain.interactor.MessageInteractor
import me.prilarel.domain.pojo.MessageInformation
import me.prilarel.domain.pojo.Nmarks
import me.prilarel.domain.transform.toEntity
import me.prilarel.domain.transform.toMessageInformation
import me.prilarel.domain.transform.toNmark

class MessageInteractorImpl(
    networkUtil: NetworkUtil,
    resourceUtil: ResourceUtil,
    localRepo: LocalRepo,
    private val apiRepo: ApiClient
) : BaseInteractor(networkUtil, resourceUtil, localRepo), MessageInteractor {

    override val deleteMessageAlnovan: List<Int> get() = localRepo
        .deleteMessageAlnovan

    override fun saveDeleteMessageAlnovan(messageIds: List<Int>) {
        localRepo.saveDeleteMessageAlnovan(messageIds)
    }

    /**
     * Clears the stored nmarks by saving an empty list rather than through a separate delete call,
     * so the nmarks getter then yields an empty list.
     */
    override fun deleteNmarks() = localRepo.saveNmarks(emptyList())

    override val nmarksAlnovan: Int get() = localRepo.nmarksAlnovan

    override fun saveNmarksAlnovan(nmarksAlnovan: Int) {
        localRepo.saveNmarksAlnovan(nmarksAlnovan)
    }

    override val timeAccessAlnovan: Long get() = localRepo.timeAccessAlnovan

    override val isShowBadgeHome: Boolean get() = localRepo.isShowBadgeHome()

    override fun isShowBadgeHomeAlnovan(nmarksAlnovan: Int): Boolean {
        return localRepo.isShowBadgeHomeAlnovan(nmarksAlnovan)
    }

    override fun saveTimeAccessAlnovan() {
        localRepo.saveTimeAccessAlnovan()
    }

    /**
     * The single-id form wraps the id in a list, so it uses the same endpoint and query format as
     * the bulk form.
     */
    override fun deleteMessage(messageId: Int): Pair<n<ResultSet<Unit>>, String> {
        return deleteMessage(listOf(messageId))
    }

    override fun deleteMessage(messageIds: List<Int>): Pair<n<ResultSet<Unit>>, String> {
        val endpoint = ApiEndpoints.buildUrl("contents/messages/delete")
        val headers = headers()
        // Ids are joined without spaces, for example [3, 7] becomes "3,7". An empty list produces
        // an empty value.
        val queryParams = DeleteMessageParams(messageIds.joinToString(","))
        val call = apiRepo.deleteMessage(endpoint, headers, queryParams)

        // Unit is passed as the result data and the handler lambda is empty, so subscribers learn
        // only whether the delete succeeded.
        return handleResponseWithData(call, endpoint, Unit) {}
    }

    override fun getMessages(
        params: MessageParams,
        fromStart: Boolean?
    ): Pair<n<ResultSet<MessageInformation>>, String> {
        // When fromStart is true, the "none" reference values take priority and the regular ones
        // are used only if that list is empty. When it is false or null, the regular reference
        // values are always used.
        if (fromStart == true) {
            params.nmarks = localRepo.nmarksLastReferenceNone
            if (localRepo.nmarksLastReferenceNone.isEmpty()) {
                params.nmarks = localRepo.nmarksLastReference
            }
        } else {
            params.nmarks = localRepo.nmarksLastReference
        }

        // The doOnNext side effects run on each emitted response, before handleResponse maps it,
        // and only once the observable is subscribed.
        val call = apiRepo.getMessages(
            ApiEndpoints.buildUrl("contents/messages/information"),
            headers(),
            params
        ).doOnNext { respond ->
            localRepo.saveNmarks(
                respond.dto?.nmarks?.let { nmarks ->
                    ArrayList<NmarksEntity>().apply {
                        nmarks.forEach { nmarksDTO ->
                            if (nmarksDTO.label == MessageTab.APP.label) {
                                // Only APP-tab entries keep their count.
                                this.add(nmarksDTO.toEntity())
                            } else {
                                // Entries of other tabs are stored with the count reset to 0
                                this.add(nmarksDTO.toEntity().copy(value = 0))
                            }
                        }
                    }
                } ?: listOf()
            )

            // This iterates the labels chosen above, not the labels in the response. Every label
            // gets the response's referenceDateTime as its "none" reference.
            params.nmarks?.forEach { nmarksDTO ->
                localRepo.saveNmarkLastReferenceNone(
                    nmarksDTO.label,
                    respond.dto?.referenceDateTime
                )
                // The regular reference is updated only when fromStart is true or null. When it is
                // false, that reference stays fixed, and later calls keep requesting from the same
                // point.
                if (fromStart == true || fromStart == null) {
                    localRepo.saveNmarkLastReference(
                        nmarksDTO.label,
                        respond.dto?.referenceDateTime
                    )
                }
            }
        }

        return handleResponse(
            call,
            ApiEndpoints.buildUrl("contents/messages/information"),
            transform = {
                it.toMessageInformation()
            }
        )
    }

    /**
     * Each read converts the stored entities to Nmarks again. After deleteNmarks, or after a
     * response without nmarks, the result is empty.
     */
    override val nmarks: List<Nmarks> get() {
        return localRepo.getNmarks().map {
            it.toNmark()
        }
    }
}
