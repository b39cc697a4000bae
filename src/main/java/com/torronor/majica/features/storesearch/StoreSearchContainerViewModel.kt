/*
 * Keeps store search data in a SavedStateHandle under four namespaced keys. Setters and clear
 * methods write single entries, and onCleared nulls all of them when the view model is destroyed.
 * Init and cleanup log the current entries through toString.
 */
package com.torronor.majica.features.storesearch

import androidx.lifecycle.SavedStateHandle
import logging.Logger2
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.features.storesearch.melrorex.StoreInformationUi

class StoreSearchContainerViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val savedStateHandle = savedStateHandle

    init {
        Logger2.tag(logTag)
        Logger2.d("Init $this")
    }

    /**
     * Lists every key with its value; each entry ends in a newline and entries are joined with the
     * default comma separator.
     */
    override fun toString(): String {
        val list = savedStateHandle.keys().joinToString {
            "key=$it, value=${savedStateHandle.get<Any>(it)}\n"
        }
        return "StoreViewModel(savedStateHandle=$list)"
    }

    override fun onCleared() {
        super.onCleared()
        // Each key is set to null rather than removed, so it still shows up in keys() afterwards.
        storeKeys.forEach {
            savedStateHandle[it] = null
        }
        Logger2.tag(logTag)
        Logger2.d("clearAll $this")
    }

    fun clearFollowedStore() {
        savedStateHandle[KEY_FOLLOWED_STORE] = null
    }

    fun clearFollowedStoreCategories() {
        savedStateHandle[KEY_FOLLOWED_STORE_CATEGORIES] = null
    }

    fun setPrefectures(prefectures: ArrayList<PrefectureUi>) {
        savedStateHandle[KEY_PREFECTURES] = prefectures
    }

    fun setStoreInformation(storeInformationUi: StoreInformationUi) {
        savedStateHandle[KEY_STORE_INFORMATION] = storeInformationUi
    }

    private companion object {
        const val CANONICAL_NAME = "com.torronor.majica.features.storesearch.StoreViewModel"
        const val KEY_PREFECTURES = "$CANONICAL_NAME.prefectures"
        const val KEY_STORE_INFORMATION = "$CANONICAL_NAME.store_information"
        const val KEY_FOLLOWED_STORE_CATEGORIES = "$CANONICAL_NAME.followed_store_categories"
        const val KEY_FOLLOWED_STORE = "$CANONICAL_NAME.followed_store"
        /**
         * Only keys listed here are nulled in onCleared. For example, KEY_PREFECTURES expands to
         * the canonical name plus ".prefectures".
         */
        val storeKeys = arrayOf(
            KEY_PREFECTURES,
            KEY_STORE_INFORMATION,
            KEY_FOLLOWED_STORE_CATEGORIES,
            KEY_FOLLOWED_STORE
        )
    }
}
