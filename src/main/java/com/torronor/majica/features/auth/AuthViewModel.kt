/*
 * Keeps the state that the auth screens share, such as login details, personal details, the chosen
 * registration method, store data and followed categories and stores, in a SavedStateHandle so it
 * survives recreation of the view model. Each property reads or writes one entry under a fully
 * qualified key, and getters return null (or an empty list) until a screen has stored something.
 * clearAll sets every key in STORAGE_KEYS to null, and onCleared calls it.
 */
package com.torronor.majica.features.auth

import androidx.lifecycle.SavedStateHandle
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.features.auth.store.follow.StoreInformationUi
import timber.log.Timber

class AuthViewModel(
    val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    init {
        Timber.tag(logTag)
        Timber.d("Init AuthViewModel(keys=${savedStateHandle.keys()})")
    }

    /**
     * Clears the saved state values when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        clearAll()
    }

    override fun toString(): String {
        // Renders every key with its current value on its own line, and clearAll logs this output.
        return "AuthViewModel(savedStateHandle=${savedStateHandle.keys().joinToString(transform = { "key=$it, value=${savedStateHandle.get<Any>(it)}\n"})})"
    }

    fun clearAll() {
        // Assigning null rather than removing each key means later reads through the getters
        // return null or the empty-list default.
        STORAGE_KEYS.forEach { savedStateHandle.set(it, null) }
        Timber.tag(logTag)
        Timber.d("clearAll $this")
    }

    var authInformation: AuthInformation?
        get() = savedStateHandle.get(KEY_AUTH)
        set(value) {
            savedStateHandle.set(KEY_AUTH, value)
        }

    /** Keeps the auth information with [accessToken] in place of its token; nothing without it. */
    fun setAccessToken(accessToken: String) {
        authInformation = authInformation?.copy(accessToken = accessToken)
    }

    var authPersonalInformation: AuthPersonalInformation?
        get() = savedStateHandle.get(KEY_AUTH_PERSONAL)
        set(value) {
            savedStateHandle.set(KEY_AUTH_PERSONAL, value)
        }

    var memberRegistrationMethodType: RegisterMethodUI?
        get() = savedStateHandle.get(KEY_MEMBER_REGISTRATION_METHOD_TYPE)
        set(value) {
            savedStateHandle.set(KEY_MEMBER_REGISTRATION_METHOD_TYPE, value)
        }

    var storeInformation: StoreInformationUi?
        get() = savedStateHandle.get(KEY_STORE_INFORMATION)
        set(value) {
            savedStateHandle.set(KEY_STORE_INFORMATION, value)
        }

    var followedStoreCategories: ArrayList<BusinessGroupUi>?
        get() = savedStateHandle.get(KEY_FOLLOWED_STORE_CATEGORIES)
        set(value) {
            savedStateHandle.set(KEY_FOLLOWED_STORE_CATEGORIES, value)
        }

    /**
     * When nothing is stored, the fallback list is new and is not put into the handle, so
     * additions to it are kept only after assigning the list back through this setter.
     */
    var followedStores: ArrayList<StoreUi>
        get() = savedStateHandle.get<ArrayList<StoreUi>>(KEY_FOLLOWED_STORES) ?: arrayListOf()
        set(value) {
            savedStateHandle.set(KEY_FOLLOWED_STORES, value)
        }

    /**
     * Writes under the my_store key, which this class only ever sets and never reads back.
     */
    fun setMyStore(storeUi: StoreUi?) {
        savedStateHandle[KEY_FOLLOWED_STORE] = storeUi
    }

    /**
     * Stores the prefecture list under its own key. Like setMyStore, this class offers no getter
     * for it.
     */
    fun setPrefectures(list: ArrayList<PrefectureUi>?) {
        savedStateHandle[KEY_PREFECTURES] = list
    }

    /**
     * Each key carries the full class name as a prefix, so these entries cannot collide with other
     * keys in the same handle.
     */
    companion object {
        private const val KEY_AUTH = "com.torronor.majica.features.auth.AuthViewModel.auth_information"
        private const val KEY_AUTH_PERSONAL = "com.torronor.majica.features.auth.AuthViewModel.auth_personal_information"
        private const val KEY_PREFECTURES = "com.torronor.majica.features.auth.AuthViewModel.prefectures"
        private const val KEY_STORE_INFORMATION = "com.torronor.majica.features.auth.AuthViewModel.store_information"
        private const val KEY_FOLLOWED_STORE_CATEGORIES = "com.torronor.majica.features.auth.AuthViewModel.followed_store_categories"
        private const val KEY_FOLLOWED_STORES = "com.torronor.majica.features.auth.AuthViewModel.followed_store"
        private const val KEY_FOLLOWED_STORE = "com.torronor.majica.features.auth.AuthViewModel.my_store"
        private const val KEY_MEMBER_REGISTRATION_METHOD_TYPE = "com.torronor.majica.features.auth.AuthViewModel.member_registration_method_type"

        /**
         * Besides the named constants, the list clears two literal keys that have no property in
         * this class.
         */
        @Deprecated("Keys cleared by clearAll.")
        private val STORAGE_KEYS = arrayOf(
            KEY_AUTH,
            KEY_AUTH_PERSONAL,
            KEY_PREFECTURES,
            KEY_STORE_INFORMATION,
            KEY_FOLLOWED_STORE_CATEGORIES,
            KEY_FOLLOWED_STORES,
            KEY_FOLLOWED_STORE,
            "com.torronor.majica.features.auth.AuthViewModel.member_registration_key",
            "com.torronor.majica.features.auth.AuthViewModel.card_registration_key",
        )
    }
}
