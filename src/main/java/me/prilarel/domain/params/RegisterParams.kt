/*
 * Carries the inputs of a registration flow (card, PIN and password, store ids, contact fields,
 * optional member info and message texts) as an immutable value that can be sent through an
 * Android Parcel. writeToParcel writes each field in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order. Both must change together whenever a field is added or
 * moved.
 */
package me.prilarel.domain.params

import android.os.Parcel
import android.os.Parcelable

import me.prilarel.domain.pojo.MemberInfo
import me.prilarel.domain.pojo.RegistrationMessage

/**
 * Every field has a default, so callers can pass only the named arguments they know, and copy()
 * can derive changed instances.
 */
data class RegisterParams(
    val cardNo: String? = null,
    val pinNo: String? = null,
    val password: String? = null,
    val termId: String? = null,
    val groupId: Int = 0,
    val storeId: Int = 0,
    val serialStoreId: Int = 0,
    val storeName: String? = null,
    val isRegisterHospital: Boolean = false,
    val authType: Int = 0,
    val loginId: String? = null,
    val loginTel: String? = null,
    val email: String? = null,
    val storeMessage: String? = null,
    val anniversaryMessage: String? = null,
    val registerType: String? = null,
    val memberInfo: MemberInfo? = null,
    val registrationText: RegistrationMessage? = null,
    val isVisibilityDirectMail: Boolean = false,
    val isCheckDirectMailFlag: Boolean = false
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RegisterParams> = object : Parcelable.Creator<RegisterParams> {
            override fun createFromParcel(source: Parcel): RegisterParams {
                // The read order mirrors writeToParcel; because many adjacent fields share a type,
                // a swapped read would silently put one value, such as the PIN, into another
                // field.
                return RegisterParams(
                    cardNo = source.readString(),
                    pinNo = source.readString(),
                    password = source.readString(),
                    termId = source.readString(),
                    groupId = source.readInt(),
                    storeId = source.readInt(),
                    serialStoreId = source.readInt(),
                    storeName = source.readString(),
                    isRegisterHospital = source.readInt() != 0,
                    authType = source.readInt(),
                    loginId = source.readString(),
                    loginTel = source.readString(),
                    email = source.readString(),
                    storeMessage = source.readString(),
                    anniversaryMessage = source.readString(),
                    registerType = source.readString(),
                    memberInfo = if (source.readInt() != 0) MemberInfo.CREATOR.createFromParcel(source) else null,
                    registrationText = if (source.readInt() != 0) RegistrationMessage.CREATOR.createFromParcel(source) else null,
                    isVisibilityDirectMail = source.readInt() != 0,
                    isCheckDirectMailFlag = source.readInt() != 0
                )
            }

            // The framework fills the returned null slots itself.
            override fun newArray(size: Int): Array<RegisterParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns true only for the exact string "typeNew"; null or any other value gives false.
     */
    fun isRegisterNew(): Boolean {
        return registerType == "typeNew"
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardNo)
        dest.writeString(pinNo)
        dest.writeString(password)
        dest.writeString(termId)
        dest.writeInt(groupId)
        dest.writeInt(storeId)
        dest.writeInt(serialStoreId)
        dest.writeString(storeName)
        // Stored as 1 or 0; the reader treats any non-zero int as true.
        dest.writeInt(if (isRegisterHospital) 1 else 0)
        dest.writeInt(authType)
        dest.writeString(loginId)
        dest.writeString(loginTel)
        dest.writeString(email)
        dest.writeString(storeMessage)
        dest.writeString(anniversaryMessage)
        dest.writeString(registerType)
        // Nullable parcelables are preceded by a 1/0 presence marker
        memberInfo?.let {
            dest.writeInt(1)
            // Nested objects are written with flags 0, whatever flags this call received.
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        registrationText?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        dest.writeInt(if (isVisibilityDirectMail) 1 else 0)
        dest.writeInt(if (isCheckDirectMailFlag) 1 else 0)
    }
}
