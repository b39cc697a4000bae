package com.torronor.majica.features.homepopup.authpin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.binding.WrapperPopupAuthPinBinding
import app.dialog.DialogHost
import com.torronor.majica.R
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pinauth.AuthPinWrapperKeyListener
import pinauth.HiltAuthPinWrapperDialog
import pinauth.PinPagerAdapter

/**
 * Full-screen popup that asks for the authentication PIN: page 0 is the notice
 * (PopupAuthPinFragment), page 1 the PIN input (AuthPinFragment). Back on the input returns to
 * the notice; a right PIN closes the popup and hands it to onSuccess.
 */
@AndroidEntryPoint
class AuthPinWrapperFragment : HiltAuthPinWrapperDialog(), DialogHost {

    @Inject
    lateinit var uriHandler: UriResolver

    lateinit var binding: WrapperPopupAuthPinBinding

    var onSuccess: ((AuthPinWrapperFragment) -> Unit)? = null

    private var onDismissCallback: ((DialogHost) -> Unit)? = null
    private var onCancelCallback: ((DialogHost) -> Unit)? = null
    private var onShowCallback: ((DialogHost) -> Unit)? = null

    override fun getPopupTag(): String? = AuthPinWrapperFragment::class.simpleName

    override fun getStyle(): Int = DEFAULT_VALUE

    override fun isLoading(): Boolean = dialog?.isShowing ?: false

    override fun getOnDismiss(): ((DialogHost) -> Unit)? = onDismissCallback

    override fun setOnDismiss(listener: ((DialogHost) -> Unit)?) {
        onDismissCallback = listener
    }

    override fun setOnCancel(listener: ((DialogHost) -> Unit)?) {
        onCancelCallback = listener
    }

    override fun setOnShow(listener: ((DialogHost) -> Unit)?) {
        onShowCallback = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_AlertDialogFullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = WrapperPopupAuthPinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Only a right PIN or the notice's own buttons close the popup.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.authPinPager.adapter = PinPagerAdapter(
            childFragmentManager,
            listOf(PopupAuthPinFragment(), AuthPinFragment()),
        )
        dialog?.setOnKeyListener(AuthPinWrapperKeyListener(this))
        dialog?.setOnShowListener {
            lifecycleScope.launch {
                delay(250L)
                onShowCallback?.invoke(this@AuthPinWrapperFragment)
            }
        }
    }

    /** From the notice to the PIN input. */
    fun showPinInput() {
        binding.authPinPager.currentItem = 1
    }

    /** From the PIN input back to the notice; on the notice, closes the popup. */
    fun navigateBack() {
        if (binding.authPinPager.currentItem == 1) {
            binding.authPinPager.currentItem = 0
        } else {
            cancel()
        }
    }

    override fun dismiss() {
        super.dismiss()
        onDismissCallback?.invoke(this)
    }

    override fun cancel() {
        super.dismiss()
        onCancelCallback?.invoke(this)
    }

    override fun show(manager: FragmentManager) {
        if (!isAdded && !isLoading()) {
            show(manager, AuthPinWrapperFragment::class.simpleName)
        }
    }

    companion object {
        /** The popup queue's priority of this popup. */
        const val DEFAULT_VALUE = 2
    }
}
