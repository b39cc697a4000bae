/*
 * Dagger-injected base for dialog fragments. It inflates the subclass's layoutResId and binds it
 * with ButterKnife. It also makes the window dimmed, transparent, full width and closable only
 * from code. The lifecycle order matters: onCreate tracks the screen, onCreateDialog sets up the
 * window, onCreateView inflates and binds, onViewCreated calls initView, and onDestroyView
 * unbinds. showSafely and dismissSafely log any exception instead of throwing it.
 */
package com.torronor.majica.ui.base.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import butterknife.ButterKnife
import butterknife.Unbinder
import com.torronor.majica.common.NamedScreen
import com.torronor.majica.util.LoggerHelper
import dagger.android.support.DaggerDialogFragment

abstract class BaseDialogFragment : DaggerDialogFragment(), NamedScreen {

    /**
     * Set in onCreateView. If onDestroyView ran before it was set, reading this lateinit property
     * would throw.
     */
    private lateinit var viewUnbinder: Unbinder

    abstract val layoutResId: Int

    /**
     * Hook that runs after the view exists, so the bound views are usable inside it.
     */
    open fun initView() {}

    /**
     * The full class name, used as the fragment tag in showSafely.
     */
    private val className: String
        get() = javaClass.name

    fun dismissSafely() {
        try {
            // dismissAllowingStateLoss still dismisses after state is saved. Any exception is
            // caught and handed to timber.log.Timber.g instead of thrown.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            timber.log.Timber.e(e, "Dismiss dialog fragment error")
        }

    }

    fun showSafely(fragmentManager: FragmentManager) {
        try {
            // showNow commits synchronously. Failures such as showing after state is saved are
            // logged, and the dialog is not shown.
            showNow(fragmentManager, className)
        } catch (e: Exception) {
            timber.log.Timber.e(e, "Show dialog fragment error")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking uses the simple name, while the tag uses the full name.
        val className = javaClass.simpleName
        LoggerHelper.trackScreen(className)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG)
            // The window is set up here, before any content is added, because requestFeature must
            // precede content.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(DIM_AMOUNT)
        }
        // Back presses and taps outside do not dismiss the dialog, so dismissal has to come from
        // code.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(layoutResId, container, false)
        viewUnbinder = ButterKnife.bind(this, view)
        // A transparent background lets the layout draw its own shape. The window is then sized to
        // full width and content height.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //MAKE DIALOG FIT PARENT
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun onDestroyView() {
        // Bindings are released before the base class tears down the view.
        viewUnbinder.unbind()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        /**
         * Fraction used to darken the content behind the dialog, where 1.0 is fully dark.
         */
        private const val DIM_AMOUNT = 0.8f
    }
}
