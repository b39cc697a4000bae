/*
 * Shows a feature guide with a title, an image and a do-not-show-again checkbox, and reports the
 * checkbox state when the dismiss button is pressed. title and imageUrl are read only once, in
 * setUpView during initView, so they must be set before then. onCheckedChange is read at click
 * time, so it can be assigned later.
 */
package com.torronor.majica.ui.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.torronor.majica.R
import com.torronor.majica.extension.loadUrl
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.ui.base.dialog.BaseDialog
import com.google.android.material.checkbox.MaterialCheckBox

class FeatureGuildDialog(context: Context) : BaseDialog(context) {
    var title: String? = null

    var imageUrl: String? = null

    var onCheckedChange: ((Boolean?) -> Unit)? = null

    private var notShowAgainCheckBox: MaterialCheckBox? = null

    private var guideImage: AppCompatImageView? = null

    private var titleView: TextView? = null

    private var dismissButton: Button? = null

    override val layoutId = R.layout.dialog_feature_guide

    override fun initView() {
        notShowAgainCheckBox = findViewById(R.id.cb_not_show_again)
        guideImage = findViewById(R.id.iv_scan_guide)
        titleView = findViewById(R.id.tv_title)
        dismissButton = findViewById(R.id.bt_dismiss)
        setUpView()
    }

    private fun setUpView() {
        title?.let {
            if (it.isNotBlank()) {
                // A null or blank title leaves the layout's own text in place.
                titleView?.text = it
            }
        }

        guideImage?.loadUrl(url = imageUrl, placeholder = R.drawable.bg_popup_service_default)

        dismissButton?.setDebouncedClick {
            // Passes null rather than false when the checkbox view was not found.
            onCheckedChange?.invoke(notShowAgainCheckBox?.isChecked)
            dismiss()
        }
    }
}
