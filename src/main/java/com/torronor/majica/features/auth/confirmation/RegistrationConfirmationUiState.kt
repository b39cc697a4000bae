/*
 * Holds the state of the registration confirmation screen: a registering flag, a flat list of
 * typed display rows, and the optional Info those rows summarise. Item is a sealed set of row
 * kinds, so code that renders the list can handle every kind exhaustively.
 */
package com.torronor.majica.features.auth.confirmation

import com.torronor.majica.domain2.model.Gender
import com.torronor.majica.features.auth.AuthInformation
import com.torronor.majica.features.auth.AuthPersonalInformation
import com.torronor.majica.features.auth.StoreUi
import com.torronor.majica.features.auth.store.follow.StoreInformationUi
import java.time.LocalDate

data class RegistrationConfirmationUiState(
    val isRegistering: Boolean,
    val items: List<Item>,
    val info: Info?
) {
    companion object {
        /**
         * Starting value: not registering, no rows and no Info.
         */
        val EMPTY = RegistrationConfirmationUiState(false, emptyList(), null)
    }

    // items to display on screen
    sealed interface Item {
        object Footer : Item

        data class Phone(val phone: String) : Item
        data class Name(
            val firstNameKanji: String,
            val lastNameKanji: String,
            val firstNameKatakana: String,
            val lastNameKatakana: String
        ) : Item

        data class Address(
            val postcode: String,
            val prefecture: String,
            val city: String,
            val address: String
        ) : Item

        data class GenderAndBirthdate(val gender: Gender, val birthdate: LocalDate) : Item
        data class DirectMailFlag(val directMailFlag: Boolean) : Item
        data class ContactMedical(val medicalContent: String) : Item

        /**
         * Type picks which store section this header opens: followed stores or my store.
         */
        data class StoreHeader(val type: Type) : Item {
            enum class Type {
                FOLLOWED_STORES,
                MY_STORE
            }
        }

        /**
         * isLastItemInSection lets a row know it closes its section without looking at
         * neighbouring items.
         */
        data class StoreItem(
            val store: StoreUi,
            val isLastItemInSection: Boolean
        ) : Item
    }

    /**
     * Info keeps the registration data behind the rows; myStore is required, while contactMedical
     * may be null.
     */
    data class Info(
        val authInformation: AuthInformation,
        val personalInformation: AuthPersonalInformation,
        val storeInformation: StoreInformationUi,
        val followedStore: List<StoreUi>,
        val myStore: StoreUi,
        val contactMedical: String?
    )
}
