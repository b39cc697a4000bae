/*
 * Streams documents from two Firestore subcollections, "screen" and "flushMessage", under a
 * per-hashId document, and deletes single documents from them. Each public subscribe method first
 * reads its collection once and emits every document that maps, then registers a snapshot listener
 * that emits documents reported as ADDED, while MODIFIED and REMOVED changes are only logged.
 * Popup screens pass through PopupScreenResponse and Moshi-parsed button JSON into PopupScreen;
 * flush messages map straight to FlushMessage with escaped newlines replaced. Every emitted model
 * carries its hashId and documentId, which the remove methods use to address the same document.
 * The private "Again" variants only listen, with no initial read and no error wrapping.
 */
package com.torronor.majica.dataremote.datasource

import com.torronor.majica.dataremote.catchingApiException
import com.torronor.majica.dataremote.response.PopupButtonsResponse
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.FlushMessage
import com.torronor.majica.domain.model.PopupScreen
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestore
import com.squareup.moshi.JsonAdapter
import app.util.PopupScreenResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import app.mapper.ThrowableMapper
import mapper.toModel
import result.Result2

/**
 * All state lives in the three constructor values: the Firestore client, a Moshi adapter for the
 * button JSON stored on popup documents, and the mapper handed to catchingApiException.
 */
class FireStoreRemoteDataSourceImpl(
    private val firebaseFirestore: FirebaseFirestore,
    private val moshiAdapter: JsonAdapter<PopupButtonsResponse>,
    private val remoteErrorMapper: ThrowableMapper,
) : FireStoreRemoteDataSource {

    /**
     * Resolves the path a()/hashId/screen on every call, so the subscriptions and
     * removeDocumentPopupScreen reach the same collection whenever they get the same hashId.
     */
    private fun initCollectionReferencePopupScreen(hashId: String) = firebaseFirestore
        .a()
        .document(hashId)
        .collection("screen")

    /**
     * Same path shape as the popup collection, ending in "flushMessage" instead of "screen".
     */
    private fun initCollectionReferenceFlushMessage(hashId: String) = firebaseFirestore
        .a()
        .document(hashId)
        .collection("flushMessage")

    /**
     * The plain PopupScreen flow built below is passed to catchingApiException with
     * remoteErrorMapper, which yields the Result2-typed flow; an exception thrown while reading or
     * mapping therefore reaches that wrapper.
     */
    override fun subscribePopupScreen(
        hashId: String,
    ): Flow<Result2<PopupScreen, AppError.ApiException>> = callbackFlow {
        // await suspends until the one-time read finishes; a failed read throws here, before any
        // listener exists, so there is nothing to unregister.
        val firstEventScreenSnapShot = initCollectionReferencePopupScreen(hashId).get().await()

        firstEventScreenSnapShot.documents.forEach {
            // Unlike the listener path below, a document that maps to null is skipped here rather
            // than thrown on.
            val response = it.toObject(PopupScreenResponse::class.java)
            if (response != null) {
                // The button field holds a JSON string that the Moshi adapter parses; a null
                // field, or a parse result of null, gives a null button list in the model.
                val popupButtonsResponse: PopupButtonsResponse? = response.button?.let { button ->
                    moshiAdapter.fromJson(button)
                }
                // Timber.tag applies only to the next log call, which is why it is repeated before
                // every Timber.d.
                timber.log.Timber.tag("[FIRE_STORE]")
                timber.log.Timber.d("ADDED: ${response}")
                // A null or empty targetScreen becomes "home" in this path, so "" yields "home"
                // while "settings" is kept; a null required becomes false.
                val loadedData = PopupScreen(
                    title = response.title,
                    body = response.body,
                    targetScreen = if (response.targetScreen.isNullOrEmpty()) "home" else response.targetScreen,
                    timeLimit = response.timeLimit,
                    received = response.received,
                    required = response.required ?: false,
                    img = response.img,
                    button = popupButtonsResponse?.listButton?.map { it.toModel() },
                    hashId = hashId,
                    documentId = it.id
                )
                timber.log.Timber.tag("[FIRE_STORE]")
                timber.log.Timber.d("ADDED: $loadedData")
                // trySendBlocking blocks the calling thread until the channel accepts the value;
                // its result is ignored, so a value sent to a closed channel is dropped without
                // notice.
                trySendBlocking(loadedData)
            }
        }

        // The listener is registered only after the initial read has been emitted, and stays
        // active until awaitClose removes it.
        val listenerRegistration = initCollectionReferencePopupScreen(hashId)
            .addSnapshotListener { snapshots, error ->
                if (error != null) {
                    // Listener errors are only logged; the flow stays open and no error reaches
                    // the collector or catchingApiException.
                    timber.log.Timber.tag("[FIRE_STORE]")
                    timber.log.Timber.d("exception: $error")
                    return@addSnapshotListener
                }

                if (snapshots != null) {
                    for (dc in snapshots.documentChanges) {
                        when (dc.type) {
                            DocumentChange.Type.ADDED -> {
                                // requireNotNull throws IllegalArgumentException if the document
                                // cannot be mapped to PopupScreenResponse.
                                val response = requireNotNull(dc.document.toObject(PopupScreenResponse::class.java))
                                val popupButtonsResponse: PopupButtonsResponse? = response.button?.let { button ->
                                    moshiAdapter.fromJson(button)
                                }
                                timber.log.Timber.tag("[FIRE_STORE]")
                                timber.log.Timber.d("ADDED: ${response}")
                                // In this path targetScreen is passed as stored, without the
                                // "home" default applied to the initial read.
                                val loadedData = PopupScreen(
                                    title = response.title,
                                    body = response.body,
                                    targetScreen = response.targetScreen,
                                    timeLimit = response.timeLimit,
                                    received = response.received,
                                    required = response.required ?: false,
                                    img = response.img,
                                    button = popupButtonsResponse?.listButton?.map { it.toModel() },
                                    hashId = hashId,
                                    documentId = dc.document.id,
                                )
                                timber.log.Timber.tag("[FIRE_STORE]")
                                timber.log.Timber.d("ADDED: $loadedData")
                                trySendBlocking(loadedData)
                            }

                            // An edit to a document already emitted only produces a log line, not
                            // a new value.
                            DocumentChange.Type.MODIFIED -> {
                                val data = dc.document.data
                                timber.log.Timber.tag("[FIRE_STORE]")
                                timber.log.Timber.d("MODIFIED: $data")
                            }

                            // Deletions, including those made by removeDocumentPopupScreen, are
                            // only logged.
                            DocumentChange.Type.REMOVED -> {
                                val data = dc.document.data
                                timber.log.Timber.tag("[FIRE_STORE]")
                                timber.log.Timber.d("REMOVED: $data")
                            }
                        }
                    }
                } else {
                    // Reached when both snapshots and error are null, so the logged error is
                    // always null here.
                    timber.log.Timber.tag("[FIRE_STORE]")
                    timber.log.Timber.d("exception: $error")
                }
            }

        // awaitClose keeps the producer suspended until the collector cancels or the channel
        // closes, then unregisters the listener; callbackFlow throws IllegalStateException if the
        // block ends without it.
        awaitClose {
            listenerRegistration.remove()
        }
    }.catchingApiException(remoteErrorMapper)

    /**
     * Same two-phase shape as subscribePopupScreen, but documents map directly to FlushMessage and
     * the result is wrapped by catchingApiException with the same mapper.
     */
    override fun subscribeFlushMessage(
        hashId: String,
    ): Flow<Result2<FlushMessage, AppError.ApiException>> = callbackFlow {
        // A failed one-time read throws here before the listener is registered.
        val firstEventFlushMessageSnapShot = initCollectionReferenceFlushMessage(hashId).get().await()

        firstEventFlushMessageSnapShot.documents.forEach {
            // Documents that map to null are skipped in this initial pass.
            val data = it.toObject(FlushMessage::class.java)
            if (data != null) {
                // The body's literal backslash-n pairs become the platform line separator, so
                // stored text Hi\nthere arrives as two lines; a null body stays null, and a null
                // or empty targetScreen becomes "home".
                trySendBlocking(
                    data.copy(
                        body = data.body?.replace("\\n", System.lineSeparator()),
                        targetScreen = if (data.targetScreen.isNullOrEmpty()) "home" else data.targetScreen,
                        hashId = hashId,
                        documentId = it.id,
                    )
                )
            }
        }

        val listenerRegistration = initCollectionReferenceFlushMessage(hashId)
            .addSnapshotListener { snapshots, error ->
                if (error != null) {
                    // As in the popup listener, errors are logged and the flow keeps running.
                    timber.log.Timber.tag("[FIRE_STORE]")
                    timber.log.Timber.d("exception: $error")
                    return@addSnapshotListener
                }

                if (snapshots != null) {
                    for (dc in snapshots.documentChanges) {
                        when (dc.type) {
                            DocumentChange.Type.ADDED -> {
                                // The !! throws NullPointerException if the document cannot be
                                // mapped to FlushMessage.
                                val data = dc.document.toObject(FlushMessage::class.java)!!
                                timber.log.Timber.tag("[FIRE_STORE]")
                                timber.log.Timber.d("ADDED: $data")
                                data
                                    .run {
                                        // The listener path replaces newlines and sets both ids
                                        // but leaves targetScreen as stored.
                                        copy(
                                            body = body?.replace("\\n", System.lineSeparator()),
                                            hashId = hashId,
                                            documentId = dc.document.id
                                        )
                                    }
                                    .also {
                                        // Sends the copied message; the send result is ignored.
                                        trySendBlocking(it)
                                    }
                            }

                            // Edits to an already emitted message are only logged.
                            DocumentChange.Type.MODIFIED -> {
                                val data = dc.document.data
                                timber.log.Timber.tag("[FIRE_STORE]")
                                timber.log.Timber.d("MODIFIED: $data")
                            }

                            // Deletions, including those from removeDocumentFlushMessage, are only
                            // logged.
                            DocumentChange.Type.REMOVED -> {
                                val data = dc.document.data
                                timber.log.Timber.tag("[FIRE_STORE]")
                                timber.log.Timber.d("REMOVED: $data")
                            }
                        }
                    }
                } else {
                    timber.log.Timber.tag("[FIRE_STORE]")
                    // Reached when both snapshots and error are null.
                    timber.log.Timber.d("exception: NULL")
                }
            }
        // Unregisters the snapshot listener once the collector stops.
        awaitClose {
            listenerRegistration.remove()
        }
    }.catchingApiException(remoteErrorMapper)

    /**
     * delete returns a task that is not awaited, so this returns before the deletion completes and
     * any failure is not reported to the caller.
     */
    override fun removeDocumentPopupScreen(popupScreen: PopupScreen) {
        initCollectionReferencePopupScreen(popupScreen.hashId)
            .document(popupScreen.documentId)
            .delete()
    }

    /**
     * Addresses the document by the hashId and documentId that subscribeFlushMessage copied into
     * the message; the delete task is not awaited.
     */
    override fun removeDocumentFlushMessage(flushMessage: FlushMessage) {
        initCollectionReferenceFlushMessage(flushMessage.hashId)
            .document(flushMessage.documentId)
            .delete()
    }

    /**
     * Listener-only flow of raw FlushMessage values: no initial read, no catchingApiException
     * wrapping, and listener errors never reach the collector.
     */
    private fun listenerFlushMessageAgain(hashId: String): Flow<FlushMessage> = callbackFlow {
        val listenerRegistration = initCollectionReferenceFlushMessage(hashId)
            .addSnapshotListener { snapshots, error ->
                if (error != null) {
                    timber.log.Timber.tag("[FIRE_STORE]")
                    timber.log.Timber.d("exception: $error")
                    listenerFlushMessageAgain(hashId)
                    return@addSnapshotListener
                }

                if (snapshots != null) {
                    for (dc in snapshots.documentChanges) {
                        when (dc.type) {
                            DocumentChange.Type.ADDED -> {
                                // The !! throws NullPointerException if the document cannot be
                                // mapped.
                                val data = dc.document.toObject(FlushMessage::class.java)!!
                                timber.log.Timber.tag("[FIRE_STORE]")
                                timber.log.Timber.d("ADDED: $data")
                                data
                                    .run {
                                        // Replaces literal backslash-n pairs in the body and sets
                                        // both ids; targetScreen keeps its stored value.
                                        copy(
                                            body = body?.replace("\\n", System.lineSeparator()),
                                            hashId = hashId,
                                            documentId = dc.document.id
                                        )
                                    }
                                    .also {
                                        trySendBlocking(it)
                                    }
                            }

                            // Modified documents are only logged.
                            DocumentChange.Type.MODIFIED -> {
                                val data = dc.document.data
                                timber.log.Timber.tag("[FIRE_STORE]")
                                timber.log.Timber.d("MODIFIED: $data")
                            }

                            // Removed documents are only logged.
                            DocumentChange.Type.REMOVED -> {
                                val data = dc.document.data
                                timber.log.Timber.tag("[FIRE_STORE]")
                                timber.log.Timber.d("REMOVED: $data")
                            }
                        }
                    }
                } else {
                    timber.log.Timber.tag("[FIRE_STORE]")
                    timber.log.Timber.d("exception: NULL")
                }
            }

        // Removes the listener when the collector cancels or the channel closes.
        awaitClose {
            listenerRegistration.remove()
        }
    }

    /**
     * Listener-only counterpart for popup screens, emitting plain PopupScreen values without an
     * initial read or error wrapping.
     */
    private fun listenerPopupScreenAgain(hashId: String): Flow<PopupScreen> = callbackFlow {
        val listenerRegistration = initCollectionReferencePopupScreen(hashId)
            .addSnapshotListener { snapshots, error ->
                if (error != null) {
                    timber.log.Timber.tag("[FIRE_STORE]")
                    timber.log.Timber.d("exception: $error")
                    listenerPopupScreenAgain(hashId)
                    return@addSnapshotListener
                }

                if (snapshots != null) {
                    for (dc in snapshots.documentChanges) {
                        when (dc.type) {
                            DocumentChange.Type.ADDED -> {
                                // requireNotNull throws IllegalArgumentException if the document
                                // cannot be mapped to PopupScreenResponse.
                                val response = requireNotNull(dc.document.toObject(PopupScreenResponse::class.java))
                                val popupButtonsResponse: PopupButtonsResponse? = response.button?.let { button ->
                                    moshiAdapter.fromJson(button)
                                }
                                timber.log.Timber.tag("[FIRE_STORE]")
                                timber.log.Timber.d("ADDED: ${response}")
                                // Built the same way as in the subscribePopupScreen listener, with
                                // targetScreen passed through unchanged and required defaulting to
                                // false.
                                val loadedData = PopupScreen(
                                    title = response.title,
                                    body = response.body,
                                    targetScreen = response.targetScreen,
                                    timeLimit = response.timeLimit,
                                    received = response.received,
                                    required = response.required ?: false,
                                    img = response.img,
                                    button = popupButtonsResponse?.listButton?.map { it.toModel() },
                                    hashId = hashId,
                                    documentId = dc.document.id
                                )
                                timber.log.Timber.tag("[FIRE_STORE]")
                                timber.log.Timber.d("ADDED: $loadedData")
                                trySendBlocking(loadedData)
                            }

                            // Modified documents are only logged.
                            DocumentChange.Type.MODIFIED -> {
                                val data = dc.document.data
                                timber.log.Timber.tag("[FIRE_STORE]")
                                timber.log.Timber.d("MODIFIED: $data")
                            }

                            // Removed documents are only logged.
                            DocumentChange.Type.REMOVED -> {
                                val data = dc.document.data
                                timber.log.Timber.tag("[FIRE_STORE]")
                                timber.log.Timber.d("REMOVED: $data")
                            }
                        }
                    }
                } else {
                    timber.log.Timber.tag("[FIRE_STORE]")
                    // Reached when both snapshots and error are null, so the logged error is null.
                    timber.log.Timber.d("exception: $error")
                }
            }

        // Unregisters the listener when collection ends.
        awaitClose {
            listenerRegistration.remove()
        }
    }
}
