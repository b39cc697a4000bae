// Decompiled library internals that stood in AppHelpers.kt among the app's helpers: the library
// interfaces the merged class implemented (a cookie jar, a measurement flag supplier, Firebase's
// exception mapper, a buffer pool), Firebase's google_app_id lookup, androidx.lifecycle's
// viewModelScope as it was compiled, and kotlin-reflect's accessibility and signature helpers.
// They name obfuscated library members, so this file stays out of the build; AppHelpers keeps the
// members that the app calls.

package app.security.phone

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModel as d0_2
import cc.m
import com.torronor.majica.R
import com.torronor.majica.caution.api.CautionStatementUI
import com.torronor.majica.core2.dialog.CouponExpiredDialogFragment
import com.torronor.majica.domain.model.caution.CautionStatement
import com.torronor.majica.domain2.model.caution.Link
import com.torronor.majica.domain2.model.caution.NoteDetail
import com.torronor.majica.features.home.talbelia.SubCategoryItemUI
import com.torronor.majica.features.security.change_phone_number.ChangePhoneNumberUIState.ChangePhoneNumberValidationError
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApiNotAvailableException
import com.google.firebase.FirebaseException
import fd.e2_2
import fd.f2_2
import fd.g2_2
import fd.r3_2
import okhttp3.CookieJar as j_2
import okhttp3.HttpUrl as p_2
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.util.Arrays
import java.util.Objects
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import sj.y0_2
import sj.z0_2
import app.dispatch2.a0_2
import app.dispatch2.b1
import app.dispatch2.e1
import app.dispatch2.s_2
import app.dispatch2.z_2
import app.shared.PasswordValidator
import app.ui.listeners.ClickListener
import app.ui.listeners.EditorActionCallbackListener
import app.ui.listeners.FocusChangeCallbackListener


/**
 * Keeps no state of its own, so each method's result depends only on its arguments and on the
 * static members it calls.
 */
object AppHelpersLibraryInternals : m, e2_2, j_2, z0_2 {
    /**
     * Gives an empty list for every URL, consistent with b keeping nothing it receives.
     */
    override fun d(url: p_2): List<Any> = emptyList()

    override fun b(url: p_2, list: List<Any>) {
        // Nothing is stored.
    }

    /**
     * The size is clamped to 4096..1048576 before the call: 100 becomes 4096, 2000000 becomes
     * 1048576, 8192 passes unchanged, and zero or negative values become 4096.
     */
    override fun e(arg: Int): y0_2 =
        tj.f_2(tn.f_2(), arg.coerceAtMost(1024 * 1024).coerceAtLeast(4 * 1024))

    override fun a(): Any {
        val flag: f2_2<Long> = g2_2.b
        return com.google.android.gms.internal.measurement.m.w.a().s()
    }

    override fun c(status: Status): Exception {
        // Only w equal to 8 yields a FirebaseException, and any other value yields
        // FirebaseApiNotAvailableException; status.a() is the message in either case.
        return if (status.w == 8) {
            FirebaseException(status.a())
        } else {
            FirebaseApiNotAvailableException(status.a())
        }
    }

    @JvmStatic
    fun getGoogleAppId(context: Context, str: String?): String {
        var str = str
        Objects.requireNonNull(context, "null reference")
        // TextUtils.isEmpty is true for null and for an empty string, so either one is replaced by
        // r3_2.a(context) before the "google_app_id" lookup.
        if (TextUtils.isEmpty(str)) {
            str = r3_2.a(context)
        }
        return r3_2.b("google_app_id", context.resources, str)
    }

    @JvmStatic
    fun d0_2.getViewModelCoroutineScope(): z_2 {
        val tags = this.a
        // A null tags object counts as no stored value, so a new one is built below.
        val existing: Any? = if (tags == null) {
            null
        } else {
            // The read holds the tags object's own monitor, so it is serialized with other code
            // that synchronizes on that same object.
            synchronized(tags) {
                this.a.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY")
            }
        }
        // A value of another type stored under that key makes this cast throw ClassCastException
        // instead of falling through to building a new one.
        val scope = existing as z_2?
        if (scope != null) {
            return scope
        }
        val job: s_2 = a0_2.b()
        val immediate: e1 = bn.m.a.X0()
        // The new value is passed to c under the same key, and whatever c returns becomes the
        // result.
        return this.c(
            "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
            androidx.lifecycle.d_2((job as b1).plus(immediate))
        )
    }

    // Makes the Java members behind a Kotlin callable accessible through reflection.
    @JvmStatic
    fun makeCallableAccessible(callable: kotlin.reflect.KCallable<*>) {
        // Branch order matters here: a KMutableProperty is also a KProperty, and property getters
        // and setters are also KFunctions, so the more specific cases must be tested first or
        // their extra members would be missed.
        val accessible: AccessibleObject?
        when (callable) {
            is kotlin.reflect.KMutableProperty<*> -> {
                val property = callable as kotlin.reflect.KProperty<*>
                h3.c.s(property)?.isAccessible = true
                h3.c.t(property.i())?.isAccessible = true
                accessible = h3.c.t(callable.k())
            }
            is kotlin.reflect.KProperty<*> -> {
                h3.c.s(callable)?.isAccessible = true
                accessible = h3.c.t(callable.i())
            }
            is kotlin.reflect.KProperty.Getter<*> -> {
                h3.c.s(callable.m())?.isAccessible = true
                accessible = h3.c.t(callable as kotlin.reflect.KFunction<*>)
            }
            is kotlin.reflect.KMutableProperty.Setter<*> -> {
                h3.c.s(callable.m())?.isAccessible = true
                accessible = h3.c.t(callable as kotlin.reflect.KFunction<*>)
            }
            is kotlin.reflect.KFunction<*> -> {
                // The function branch opens all of its members itself and returns, so the final
                // statement runs only for the property, getter and setter cases.
                h3.c.t(callable)?.isAccessible = true
                // tk.k_2.a may give null, and a member that is not an AccessibleObject or a
                // Constructor is skipped by the safe casts.
                val defaultMember = tk.k_2.a(callable)?.E()?.b()
                (defaultMember as? AccessibleObject)?.isAccessible = true
                val constructor = tk.k_2.a(callable)?.C()?.b()
                (constructor as? Constructor<*>)?.isAccessible = true
                return
            }
            else -> throw UnsupportedOperationException("Unknown callable: $callable (${callable.javaClass})")
        }
        // A null from t leaves nothing to open.
        accessible?.isAccessible = true
    }

    // Builds "internalName.jvmDescriptor" for a member of the given class.
    @JvmStatic
    fun buildMethodSignature(classDescriptor: zk.c, jvmDescriptor: String): String {
        val fqNameUnsafe = DescriptorUtilsKt.g(classDescriptor).j()
        val classId = yk.c.a.h(fqNameUnsafe)
        // When no class id is found, u.c.v supplies the internal name instead; either way the
        // result is that name, a dot and the descriptor, so pkg/Outer and run()V give
        // pkg/Outer.run()V.
        val internalName = if (classId != null) {
            cm.b_2.b(classId).e()
        } else {
            u.c.v(classDescriptor, m8.d_2.B)
        }
        return "$internalName.$jvmDescriptor"
    }
}
