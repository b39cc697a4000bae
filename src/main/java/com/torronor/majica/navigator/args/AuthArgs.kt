/*
 * Wraps a single StartDestination choice as a Parcelable argument, equal and hashed by that value
 * alone.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

public class AuthArgs(
    public val startDestination: StartDestination,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthArgs) return false
        if (startDestination != other.startDestination) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        return startDestination.hashCode()
    }
    
    override fun toString(): String {
        return "AuthArgs(startDestination=$startDestination)"
    }
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stores the constant's name, not its ordinal, so reordering StartDestination keeps
        // parcels readable, but renaming a constant does not.
        out.writeString(startDestination.name)
    }

    
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AuthArgs> =
            object : Parcelable.Creator<AuthArgs> {
                override fun createFromParcel(parcel: Parcel): AuthArgs {
                    return AuthArgs(
                        startDestination = StartDestination.valueOf(parcel.readString()!!),
                    )
                }

                override fun newArray(size: Int): Array<AuthArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }
    
    /**
     * These are the choices the parcel can carry, and each is restored by name in
     * createFromParcel.
     */
    public enum class StartDestination {
        SIGN_IN,
        REGISTRATION_METHOD_SELECTION,
        BIRTHDAY_LOGIN_AUTH,
        DEFAULT,
    }
}
