package com.torronor.majica.features.homepopup.update

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import app.dialog.DialogHost
import app.navigation.AppNavigator
import com.torronor.majica.R
import com.torronor.majica.features.homepopup.registersms.RegisterSmsFragment
import com.torronor.majica.navigator.args.UpdateMelroRexPopupArgs
import kotlinx.coroutines.launch

class BasePopupUpdateMelroRex(
    private val scope: LifecycleCoroutineScope,
    private val navigator: AppNavigator,
    private val updateMelroRexArgs: UpdateMelroRexPopupArgs,

    ) : DialogHost {
    override fun getStyle(): Int = 6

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
     * Null until show stores the manager, so isLoading returns false before then.
     */
    private var fragmentManager: FragmentManager? = null
    override fun dismiss() {
        scope.launch {
            // Popping comes first, so the callback runs only after popBackStack returns. Both are
            // skipped if the lifecycle scope is already destroyed.
            navigator.popBackStack()
            dismissCallback?.invoke(this@BasePopupUpdateMelroRex)
        }
    }

    override fun setOnDismiss(callback: ((DialogHost) -> Unit)?) {
        this.dismissCallback = callback
    }

    override fun isCancelable(): Boolean = true

    override fun show(manager: FragmentManager) {
        fragmentManager = manager
        // Navigation is only launched here and may not have completed when show returns.
        scope.launch {
            navigator.navigate(AppNavigator.NavDirection.GlobalToNotifyNorroTroDirection(updateMelroRexArgs))
        }
    }

    override fun getOnDismiss(): ((DialogHost) -> Unit)? = dismissCallback

    /**
     * The cancel callback is the one that dismiss invokes and getOnDismiss returns.
     */
    override fun setOnCancel(callback: ((DialogHost) -> Unit)?) {
        this.dismissCallback = callback
    }

    /**
     * Leaves the screen without invoking the dismiss callback.
     */
    override fun cancel() {
        scope.launch {
            navigator.popBackStack()
        }
    }
}
