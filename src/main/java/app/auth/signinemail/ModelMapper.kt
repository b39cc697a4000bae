/*
 * A grab-bag of conversion and UI helpers used by the screens. It packs key-value pairs into a
 * Bundle by runtime type, loads drawables by generated names, and pulls a video id out of a URL.
 * It maps domain models to UI or internal models and turns an AppError into a ReadableError with
 * retry, maintenance and auth flags. The popup helpers all go through the fragment's host activity
 * when it is a QueuePopupActivity, whose popupQueue is the shared state. When the host is anything
 * else, they return null or false instead of acting.
 */
package app.auth.signinemail

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.error.ReadableError
import com.torronor.majica.R
import com.torronor.majica.core.base.BaseFragment
import com.torronor.majica.core.base.QueuePopupActivity
import com.torronor.majica.datalocal.model.AgreementLinkLocal
import com.torronor.majica.datalocal.model.LinkLocal
import com.torronor.majica.datalocal.model.NoteDetailLocal
import com.torronor.majica.datalocal.model.TermsLocal
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.BannerData
import com.torronor.majica.domain.model.caution.AgreementLink
import com.torronor.majica.domain.model.caution.Link
import com.torronor.majica.domain.model.caution.NoteDetail
import com.torronor.majica.domain.model.caution.Terms
import com.torronor.majica.domain.model.isAppAuthError
import com.torronor.majica.domain.model.isMaintenanceError
import com.torronor.majica.domain.model.register.Appsflyer
import com.torronor.majica.domain.model.register.Event
import com.torronor.majica.features.auth.MemberRegistrationInfo
import app.dialog.DialogHost
import app.navigation.signup.Navigator
import tabpayment.PaymentBannerItem
import java.io.Serializable
import java.net.URLDecoder

object ModelMapper {
    /**
     * Each value goes to the first matching branch, so order decides the Bundle type. A String is
     * a CharSequence and lands in putCharSequence. An object that is both Parcelable and
     * Serializable is stored as Parcelable. Arrays are tested before the general Serializable
     * branch because Java arrays are themselves Serializable.
     */
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle {
        // Pre-sizes the Bundle to the number of pairs; a duplicate key simply overwrites the
        // earlier entry.
        val bundle = Bundle(pairs.size)
        for ((key, value) in pairs) {
            when (value) {
                // The cast picks the putString overload, so the key is present in the Bundle with
                // a null value.
                null -> bundle.putString(key, null as String?)
                is Boolean -> bundle.putBoolean(key, value)
                is Byte -> bundle.putByte(key, value)
                is Char -> bundle.putChar(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Short -> bundle.putShort(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is BooleanArray -> bundle.putBooleanArray(key, value)
                is ByteArray -> bundle.putByteArray(key, value)
                is CharArray -> bundle.putCharArray(key, value)
                is DoubleArray -> bundle.putDoubleArray(key, value)
                is FloatArray -> bundle.putFloatArray(key, value)
                is IntArray -> bundle.putIntArray(key, value)
                is LongArray -> bundle.putLongArray(key, value)
                is ShortArray -> bundle.putShortArray(key, value)
                is Array<*> -> {
                    // Any Array value's class is an array class, so its component type is never
                    // null here.
                    val componentType = value::class.java.componentType!!
                    @Suppress("UNCHECKED_CAST") // Checked by reflection.
                    when {
                        // String is tested before CharSequence so that arrayOf("a", "b") uses
                        // putStringArray; an Array<Int> has Integer as component type and falls
                        // through to putSerializable of the whole array.
                        Parcelable::class.java.isAssignableFrom(componentType) -> {
                            bundle.putParcelableArray(key, value as Array<Parcelable?>)
                        }
                        String::class.java.isAssignableFrom(componentType) -> {
                            bundle.putStringArray(key, value as Array<String?>)
                        }
                        CharSequence::class.java.isAssignableFrom(componentType) -> {
                            bundle.putCharSequenceArray(key, value as Array<CharSequence?>)
                        }
                        Serializable::class.java.isAssignableFrom(componentType) -> {
                            bundle.putSerializable(key, value)
                        }
                        else -> {
                            // Reached for arrays whose element type is none of the above, for
                            // example an array of View.
                            val valueType = componentType.canonicalName
                            throw IllegalArgumentException(
                                "Illegal value array type $valueType for key \"$key\"",
                            )
                        }
                    }
                }
                is Serializable -> bundle.putSerializable(key, value)
                is IBinder -> bundle.putBinder(key, value)
                is Size -> bundle.putSize(key, value)
                is SizeF -> bundle.putSizeF(key, value)
                else -> {
                    // Any value that matched no branch, such as a plain Kotlin object, fails the
                    // whole call rather than being skipped.
                    val valueType = value.javaClass.canonicalName
                    throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                }
            }
        }
        return bundle
    }

    /**
     * Member functions win over extensions, so the inner call reaches ViewGroup's own getChildAt;
     * its null for an out-of-range index becomes an exception that reports the child count.
     */
    fun ViewGroup.getChildAt(index: Int): View {
        return getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: $childCount")
    }

    /**
     * Loads a category icon based on its icon ID.
     *
     * @param context The [Context].
     * @param iconId The icon ID.
     * @return The loaded category icon, or `null` if the icon cannot be loaded.
     */
    fun loadCategoryIcon(
        context: Context,
        iconId: Int?,
    ): Drawable? {
        // getIdentifier returns 0 when no drawable is named, for example, category_id_5 (or
        // category_id_null for a null id); getDrawable then throws, and runCatching turns that
        // into null.
        return runCatching {
            ContextCompat.getDrawable(
                context,
                context
                    .resources
                    .getIdentifier(
                        "category_id_$iconId",
                        "drawable",
                        context.packageName,
                    ),
            )
        }.getOrNull()
    }

    /**
     * Returns an empty string whenever no id can be found, so callers never receive null.
     */
    fun extractYoutubeId(url: String): String {
        try {
            // The whole URL is decoded first, so an id inside an encoded link is still found.
            val query = URLDecoder.decode(url, "UTF-8")
            val uri = Uri.parse(query)
            val id = if (query.startsWith("https://youtu.be/")) {
                uri.lastPathSegment
            } else {
                uri.getQueryParameter("v")
            }
            return id ?: ""
        } catch (ex: Exception) {
            // Covers bad percent-encoding and Uri errors such as asking an opaque URI for a query
            // parameter.
            return ""
        }
    }

    // Appsflyer
    /**
     * Convert the [MemberRegistrationInfo.AppsflyerInfo] model to the internal [Appsflyer] model.
     *
     * @return [Appsflyer] the internal model to use.
     */
    fun MemberRegistrationInfo.AppsflyerInfo.toAppsflyer(): Appsflyer =
        Appsflyer(
            cuid,
            events.map { Event(it.eventName, it.eventParams) },
        )

    /**
     * Convert the [BannerData] from the
     * Domain to a UI representation.
     *
     * @return [PaymentBannerItem] UI representation.
     */
    fun BannerData.toBannerItem() =
        PaymentBannerItem(
            this.analyticsTag,
            this.id,
            this.index,
            this.invisibleCondition,
            this.message,
            this.thumbnailUrl,
            this.title,
            this.url,
            this.isMovie,
            this.movieThumbnailUrl,
            this.movielUrl,
        )

    /**
     * Returns null when the host activity is not a QueuePopupActivity, including when the fragment
     * is detached; otherwise it returns Unit, so callers can use ?: to detect that nothing was
     * shown.
     */
    fun BaseFragment.showPopup(popup: DialogHost, callback: ((DialogHost) -> Unit)?): Unit? {
        val activity = activity as? QueuePopupActivity ?: return null
        activity.addAndShowBasePopup(popup, callback)
        return Unit
    }

    /**
     * Same contract as showPopup, for the other BaseFragment type, without a callback.
     */
    fun com.torronor.majica.core2.base.BaseFragment.showPopupWithoutCallback(popup: DialogHost): Unit? {
        val activity = activity as? QueuePopupActivity ?: return null
        activity.addAndShowBasePopup(popup, null)
        return Unit
    }

    /**
     * A null input becomes an empty div, so the result is always a complete body element with zero
     * margin and padding.
     */
    fun wrapHtmlBody(html: String?): String =
        String.format(
            "<body style='margin:0; padding:0;'><div style=\"text-align: left;\">%s</div></body>",
            html ?: "",
        )

    /**
     * Shows only the head of the queue and does not remove it; an empty queue does nothing but
     * still returns Unit.
     */
    fun BaseFragment.showNextPopup(): Unit? {
        val activity = activity as? QueuePopupActivity ?: return null
        activity.popupQueue.firstOrNull()?.let { Navigator.showPopup(activity, it) }
        return Unit
    }

    /**
     * Same behaviour as showNextPopup for the other BaseFragment type.
     */
    fun com.torronor.majica.core2.base.BaseFragment.showNextQueuedPopup(): Unit? {
        val activity = activity as? QueuePopupActivity ?: return null
        activity.popupQueue.firstOrNull()?.let { Navigator.showPopup(activity, it) }
        return Unit
    }

    /**
     * Null both when the queue is empty and when the host is not a QueuePopupActivity.
     */
    fun BaseFragment.currentPopup(): DialogHost? =
        (activity as? QueuePopupActivity)?.popupQueue?.firstOrNull()

    /** [toReadableError] by the name the screens call it. */
    fun AppError.toErrorUi(context: Context): ReadableError = toReadableError(context)

    /** Argument-first form of [toErrorUi]. */
    @JvmName("toErrorUiOf")
    fun toErrorUi(error: AppError, context: Context): ReadableError = error.toReadableError(context)

    /**
     * First derives the three flags, then picks the message text and ReadableError shape by error
     * type.
     */
    fun AppError.toReadableError(context: Context): ReadableError {
        // Both flags are computed once and passed unchanged into every ReadableError built below.
        val maintenanceError = this.isMaintenanceError()
        val appAuthError = this.isAppAuthError()
        // A maintenance error is never retryable. A ServerException is retryable only when its
        // status lies outside 200..299, so 503 gives true, 204 gives false and a null status gives
        // false. Other API failures are retryable; local and unknown errors are not.
        val isRetryable = if (this.isMaintenanceError()) {
            false
        } else {
            when (this) {
                is AppError.ApiException.ServerException ->
                    statusCode?.let { it !in 200 until 300 } ?: false
                is AppError.ApiException.TimeoutException,
                is AppError.ApiException.NetworkException,
                is AppError.ApiException.InvalidDataException,
                is AppError.ApiException.UnknownException,
                is AppError.ApiException.CallCancellationException,
                -> true
                is AppError.UnknownException,
                is AppError.LocalStorageException.DatabaseException,
                is AppError.LocalStorageException.FileException,
                is AppError.LocalStorageException.UnknownException,
                -> false
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Only a ServerException carries server text, link and button; every other type gets a
        // fixed string resource.
        return when (this) {
            is AppError.ApiException -> {
                if (this is AppError.ApiException.ServerException) {
                    // Falls back from the first error's messages.description, to its message, to
                    // R.string.error_server, so an empty errors list still yields text.
                    val description = errors.firstOrNull()?.messages?.description
                        ?: errors.firstOrNull()?.message
                        ?: context.getString(R.string.error_server)
                    // The link comes only from the first error, unlike the button below.
                    val link = errors.firstOrNull()?.link
                    // The first button found among all errors is used
                    val button = errors.firstNotNullOfOrNull { it.buttons.firstOrNull() }
                    // Server errors pass false as the last argument and use the form that carries
                    // link and button.
                    ReadableError(description, link, button, maintenanceError, appAuthError, isRetryable, false)
                } else {
                    // Non-server API errors use the shorter form with a generic message and pass
                    // true as the last argument.
                    ReadableError(
                        context.getString(R.string.error_unknown),
                        maintenanceError,
                        appAuthError,
                        isRetryable,
                        true,
                    )
                }
            }
            is AppError.UnknownException -> ReadableError(
                context.getString(R.string.error_unknown),
                maintenanceError,
                appAuthError,
                isRetryable,
                false,
            )
            is AppError.LocalStorageException -> when (this) {
                is AppError.LocalStorageException.DatabaseException -> ReadableError(
                    context.getString(R.string.error_database),
                    maintenanceError,
                    appAuthError,
                    isRetryable,
                    false,
                )
                is AppError.LocalStorageException.FileException -> ReadableError(
                    context.getString(R.string.error_file),
                    maintenanceError,
                    appAuthError,
                    isRetryable,
                    false,
                )
                is AppError.LocalStorageException.UnknownException -> ReadableError(
                    context.getString(R.string.error_unknown),
                    maintenanceError,
                    appAuthError,
                    isRetryable,
                    false,
                )
                else -> throw NoWhenBranchMatchedException()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Also false when the host is not a QueuePopupActivity, so false does not prove that popups
     * are queued.
     */
    fun BaseFragment.isPopupQueueEmpty(): Boolean =
        (activity as? QueuePopupActivity)?.popupQueue?.isEmpty() ?: false

    /**
     * True when any queued popup, not just the head, has isLoading set.
     */
    fun BaseFragment.hasShowingPopup(): Boolean =
        (activity as? QueuePopupActivity)?.popupQueue?.any { it.isLoading } ?: false

    /**
     * Removal by code is left to the activity; null means there was no QueuePopupActivity to ask.
     */
    fun BaseFragment.dismissPopup(code: Int): Unit? {
        val activity = activity as? QueuePopupActivity ?: return null
        activity.removeBasePopupByPriority(code)
        return Unit
    }

    // Hides the view when the text is null or blank.
    fun TextView.setTextOrHide(text: CharSequence?) {
        // Whitespace-only text such as a few spaces also hides the view, and the old text is left
        // in place.
        if (text.isNullOrBlank()) {
            visibility = View.GONE
        } else {
            setText(text)
            visibility = View.VISIBLE
        }
    }

    // Hides the view when the resource id is null or 0.
    fun TextView.setTextResOrHide(resId: Int?) {
        // Resource id 0 is treated like null, since 0 is never a valid resource id; the text is
        // set before the view is made visible.
        visibility = if (resId != null && resId != 0) {
            setText(resId)
            View.VISIBLE
        } else {
            View.GONE
        }
    }

}
