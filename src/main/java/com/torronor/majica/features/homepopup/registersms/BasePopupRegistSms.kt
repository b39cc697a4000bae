package com.torronor.majica.features.homepopup.registersms

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import app.dialog.DialogHost
import app.navigation.AppNavigator
import com.torronor.majica.R
import com.torronor.majica.navigator.args.BarcodeArgs
import com.torronor.majica.navigator.args.RegisterSmsArgs
import kotlinx.coroutines.launch

class BasePopupRegistSms(
    private val scope: LifecycleCoroutineScope,
    private val navigator: AppNavigator,
    private val registerSmsArgs: RegisterSmsArgs,
    private val barcodeArgs: BarcodeArgs,

    ) : DialogHost {
    override fun getStyle(): Int = 5

    override fun getPopupTag(): String = this::class.java.simpleName

    // True while the register SMS screen is the current destination of the main nav host.
    override fun isLoading(): Boolean {
        val active = fragmentManager?.findFragmentById(R.id.nav_host_fragment_activity_main)
            ?.childFragmentManager?.primaryNavigationFragment

        return active is RegisterSmsFragment
    }

    private var dismissCallback: ((DialogHost) -> Unit)? = null
    private var showCallback: ((DialogHost) -> Unit)? = null

    /**
     * Set only by show, so isLoading returns false until a popup has been shown.
     */
    private var fragmentManager: FragmentManager? = null
    override fun dismiss() {
        scope.launch {
            // The callback runs only after popBackStack returns. Neither step runs if the
            // lifecycle scope is already destroyed.
            navigator.popBackStack()
            dismissCallback?.invoke(this@BasePopupRegistSms)
        }
    }

    override fun setOnDismiss(callback: ((DialogHost) -> Unit)?) {
        this.dismissCallback = callback
    }

    override fun isCancelable(): Boolean = true

    override fun show(manager: FragmentManager) {
        fragmentManager = manager
        // Navigation is only launched here and may not have happened when show returns.
        scope.launch {
            navigator.navigate(AppNavigator.NavDirection.GlobalToRegisterSmsFragmentDirection(registerSmsArgs, barcodeArgs))
        }
    }

    override fun getOnDismiss(): ((DialogHost) -> Unit)? = dismissCallback

    /**
     * The cancel callback shares the field that dismiss invokes and getOnDismiss returns.
     */
    override fun setOnCancel(callback: ((DialogHost) -> Unit)?) {
        this.dismissCallback = callback
    }

    /**
     * Pops the screen without invoking the dismiss callback.
     */
    override fun cancel() {
        scope.launch {
            navigator.popBackStack()
        }
    }
}
