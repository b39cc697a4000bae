/*
 * Describes one store as an immutable value: its numeric ids and category, full and short names,
 * membership flags, an optional icon path and the list of Tab entries it shows. Equality and
 * hashing both cover all twelve fields, tabs included.
 */
package com.torronor.majica.domain.model.storeinfo

data class StoreInfo (
         val businessCategory: Int,
         val groupId: Int,
         val myStoreAddFlg: Boolean,
         val myStoreFlg: Boolean,
         val myStoreDeleteFlg: Boolean?,
         val name: String,
         val serialStoreId: Int,
         val shortName: String,
         val storeId: Int,
         val tabs: List<Tab>,
         val useLocalImage: Boolean,
         val iconPathH: String?
         ) {

    /**
     * Prints every field, with each tab shown through Tab's own toString and null optionals shown
     * as null.
     */
    override fun toString(): String {
        return "StoreInfo(businessCategory=$businessCategory," +
                " groupId=$groupId," +
                " myStoreAddFlg=$myStoreAddFlg," +
                " myStoreFlg=$myStoreFlg," +
                " myStoreDeleteFlg=$myStoreDeleteFlg," +
                " name=$name, serialStoreId=$serialStoreId," +
                " shortName=$shortName," +
                " storeId=$storeId," +
                " tabs=$tabs," +
                " useLocalImage=$useLocalImage," +
                " iconPathH=$iconPathH)"
    }

    /**
     * Returns false at the first differing field; myStoreDeleteFlg and iconPathH may be null, and
     * two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreInfo) return false

        if (businessCategory != other.businessCategory) return false
        if (groupId != other.groupId) return false
        if (myStoreAddFlg != other.myStoreAddFlg) return false
        if (myStoreFlg != other.myStoreFlg) return false
        if (myStoreDeleteFlg != other.myStoreDeleteFlg) return false
        if (name != other.name) return false
        if (serialStoreId != other.serialStoreId) return false
        if (shortName != other.shortName) return false
        if (storeId != other.storeId) return false
        // Compares the lists element by element in order through Tab.equals, so the same tabs in
        // another order make two stores unequal.
        if (tabs != other.tabs) return false
        if (useLocalImage != other.useLocalImage) return false
        if (iconPathH != other.iconPathH) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step and letting Int
     * arithmetic wrap on overflow. Booleans add 1 or 0, and null optionals add 0. Example:
     * businessCategory 2 and groupId 5 give 2*31+5 = 67 before the flags are folded in.
     */
    override fun hashCode(): Int {
        var result = businessCategory
        result = 31 * result + groupId
        result = 31 * result + (if (myStoreAddFlg) 1 else 0)
        result = 31 * result + (if (myStoreFlg) 1 else 0)
        result = 31 * result + (myStoreDeleteFlg?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + serialStoreId
        result = 31 * result + shortName.hashCode()
        result = 31 * result + storeId
        result = 31 * result + tabs.hashCode()
        result = 31 * result + (if (useLocalImage) 1 else 0)
        result = 31 * result + (iconPathH?.hashCode() ?: 0)

        return result
    }
}
