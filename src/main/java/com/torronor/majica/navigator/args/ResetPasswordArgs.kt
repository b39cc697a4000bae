/*
 * Carries the password reset screen's values across a Parcel. writeToParcel writes the three
 * strings and then popBackTo, and ParcelCreator reads them back in that same order. A Parcel holds
 * no field names, so the two sides must always be changed together.
 */
package com.torronor.majica.navigator.args

import android.os.Parcel
import android.os.Parcelable

/**
 * パスワード再設定画面の入力部品引数.
 * @param authToken 認証トークン
 * @param authType 認証タイプ
 * @param loginId ログインID
 * @param popBackTo ポップバック先
 */
data class ResetPasswordArgs(
    val authToken: String?,
    val authType: String?,
    val loginId: String?,
    val popBackTo: Int?
) : Parcelable {

    /** 認証トークンとポップバック先のみを指定したパスワード再設定画面の入力部品引数生成 */
    constructor(authToken: String?, popBackTo: Int?) : this(authToken, null, null, popBackTo)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResetPasswordArgs> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Any of the three strings may be null, and readString gives them back as null in the
            // same position.
            writeString(authToken)
            writeString(authType)
            writeString(loginId)
            // null の場合は 0、値がある場合は 1 の後に値を書き込む
            if (popBackTo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(popBackTo)
            }
        }
    }

    class ParcelCreator : Parcelable.Creator<ResetPasswordArgs> {
        override fun createFromParcel(src: Parcel): ResetPasswordArgs {
            // The popBackTo flag int is read first, and a second int is read only when that flag
            // is nonzero. A null is stored as the single int 0, while 5 is stored as the two ints
            // 1, 5.
            return ResetPasswordArgs(
                src.readString(),
                src.readString(),
                src.readString(),
                if (src.readInt() == 0) null else src.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ResetPasswordArgs?> {
            return arrayOfNulls(size)
        }
    }
}
