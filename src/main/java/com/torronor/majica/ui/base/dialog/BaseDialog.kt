package com.torronor.majica.ui.base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window

/**
 * Base of the popup dialogs of the dagger-android screens: a window-less dialog that shows the
 * layoutId layout, lets the subclass set up its views in initView, and takes part in the
 * activity's popup queue (BasePopup) with the given priority.
 */
abstract class BaseDialog(context: Context, override var priority: Int = 0) : Dialog(context), BasePopup {

    abstract val layoutId: Int

    /**
     * The analytics name of this popup.
     */
    open var screenName: String = ""

    override var popupId: Int = 0
    override var fragmentName: String = ""
    override val fieldValidateDuplicate: Any? = null
    override val isOneTimePopup: Boolean = false
    override val onShowList: MutableList<(popup: BasePopup) -> Unit> = mutableListOf()
    override val onDismissList: MutableList<(popup: BasePopup) -> Unit> = mutableListOf()

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(layoutId)
        setOnShowListener { onShowList.toList().forEach { it(this) } }
        setOnDismissListener { onDismissList.toList().forEach { it(this) } }
        initView()
    }

    override fun addOnShowListener(listener: (popup: BasePopup) -> Unit) {
        onShowList.add(listener)
    }

    override fun addOnDismissListener(listener: (popup: BasePopup) -> Unit) {
        onDismissList.add(listener)
    }

    override fun showPopup() {
        show()
    }

    /**
     * Builds the dialog's views without showing it.
     */
    fun prepare() {
        create()
    }

    override fun waitingDismiss() {
        dismiss()
    }

    override fun forceDismiss() {
        dismiss()
    }

    /** Shows the dialog (the older screens' name for show). */
    fun showDialog() = show()
}
