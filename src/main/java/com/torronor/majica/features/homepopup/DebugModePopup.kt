/*
 * Full-screen debug dialog that lists the stored access token and every entry of the app's shared
 * preferences as key/value text. It keeps its own dismiss callback, which the dismiss method runs
 * after closing. The show method only opens the dialog when it is not already added or showing.
 * The view is inflated by reflection and wired to a toolbar and back handling. The preference dump
 * is filled in a coroutine once the view exists.
 */
package com.torronor.majica.features.homepopup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import repository.AuthRepository
import app.homepopup.HomePopupDialogBase
import viewbinding.findInflateMethod
import com.torronor.majica.R
import app.binding.DebugModeBinding
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.DialogHost
import app.dialog.ViewClickHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import com.github.michaelbull.result.get
import kotlinx.coroutines.launch
import listener.ClickDispatcher
import app.prefs.AppPreferences

@AndroidEntryPoint
class DebugModePopup() : HomePopupDialogBase(), DialogHost {
    private var onCancelCallback: ((DialogHost) -> Unit)? = null
    private var onDismissCallback: ((DialogHost) -> Unit)? = null
    private lateinit var binding: DebugModeBinding
    private val style = -1
    private val tagName = DebugModePopup::class.java.simpleName

    companion object {
        private const val DEFAULT_INT: Int = 0
    }

    @Inject
    lateinit var appDataStore: AppPreferences

    @Inject
    lateinit var appConfigRepository: AppPreferences

    @Inject
    lateinit var authRepository: AuthRepository

    override fun getPopupTag(): String = tagName

    override fun getStyle(): Int {
        return style
    }


    override fun isCancelable(): Boolean {
        return true
    }

    override fun setOnDismiss(callback: (DialogHost) -> Unit) {
        onDismissCallback = callback
    }

    override fun getOnDismiss(): ((DialogHost) -> Unit)? {
        return onDismissCallback
    }

    override fun setOnCancel(callback: (DialogHost) -> Unit) {
        onCancelCallback = callback


    }

    /**
     * True while the underlying dialog exists and is visible, and false when no dialog has been
     * created yet.
     */
    override fun isLoading(): Boolean =
        dialog?.isShowing ?: false


    override fun dismiss() {
        super.dismiss()
        onDismissCallback?.invoke(this)
    }

    /**
     * Closes through the base dismiss, so unlike dismiss() the stored dismiss callback is not run.
     */
    override fun cancel() {
        super.dismiss()
    }

    override fun show(manager: FragmentManager) {
        // The two checks stop repeated calls from adding a second copy of the popup to the
        // manager.
        if (!isAdded && !isLoading()) show(manager, DebugModePopup::class.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // inflate the binding through its static inflate method
        val inflateMethod = findInflateMethod(DebugModeBinding::class.java)
        // Only the three-argument inflate form (inflater, parent, attachToParent) is accepted, and
        // it is called with attachToParent false so the dialog hosts the root itself. For any
        // other form, a null container fails in requireNotNull, and a non-null one reaches the
        // throw.
        if (inflateMethod.parameterTypes.size == 3) {
            binding = inflateMethod.invoke(null, layoutInflater, container, false) as DebugModeBinding
            return binding.root
        }
        requireNotNull(container) {
            "parent must not be null for ${DebugModeBinding::class.java.simpleName}.inflate"
        }
        throw IllegalArgumentException(
            "attachToParent is always true for ${DebugModeBinding::class.java.simpleName}.inflate"
        )
    }


    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen. This runs in onStart because the window
        // is in place by then.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.layoutHeader.toolbar.title = "Debug Mode"
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding.layoutHeader.toolbar)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        //implement backpress when select backpress and current dialog fragment visible.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            dismiss()
        }

        // Each click handler gets this popup and its own integer id.
        binding.layoutHeader.toolbar.setNavigationOnClickListener(
            ClickDispatcher(
                this,
                13
            )
        )
        binding.layoutHeader.actionImage.setOnClickListener(
            ViewClickHandler(
                this,
                15
            )
        )

        val content = StringBuilder("")

        lifecycleScope.launch {
            // When the repository is injected, this takes the first emitted token result; get()
            // gives null on an error result, which skips the token line.
            val token = if (::authRepository.isInitialized) authRepository.accessToken().first().get() else null
            val accessToken = token?.accessToken
            if (accessToken != null)
                content.append("key: access_token_local").append("\n")
                    .append("value: $accessToken")
                    .append("\n-------------------\n")


            // show all key & value inside sharedpref
            appDataStore.prefs.all.forEach { (key: String, value: Any?) ->

                content.append("key: $key").append("\n")
                    .append("value: $value")
                    .append("\n-------------------\n")
            }
            binding.lnKeyValue.setText(content)

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the full-screen theme
        // and no-title flag to apply.
        setStyle(STYLE_NO_TITLE, R.style.Theme_AlertDialogFullScreen)
    }


}
