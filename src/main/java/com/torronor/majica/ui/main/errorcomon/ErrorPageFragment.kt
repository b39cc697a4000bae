package com.torronor.majica.ui.main.errorcomon

import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.showView
import com.torronor.majica.ui.base.fragment.BaseFragment
import com.google.android.material.textview.MaterialTextView
import me.prilarel.common.api.ErrorNotice

/**
 * Error Page
 *
 * This screen is used to display to the user that there was an error
 */
class ErrorPageFragment : BaseFragment<ErrorPagePresenter>() {

    @BindView(R.id.tv_description_error) lateinit var vDescriptionText: MaterialTextView
    @BindView(R.id.tv_title_note) lateinit var vErrorTitleNote: MaterialTextView
    @BindView(R.id.tv_content_note) lateinit var vErrorDescNote: MaterialTextView

    override val layoutResId = R.layout.fragment_error_page_common

    // Falls back to the common screen name when none is passed in the arguments
    override val screenName: String
        get() {
            val name = arguments?.getString("key_screen_name")
            return if (name.isNullOrEmpty()) "error_common" else name
        }

    /**
     * Views are bound by the base class, so this must run after super.initView().
     */
    override fun initView() {
        super.initView()

        // An absent title key gives an empty toolbar title rather than null, but only when
        // arguments exist.
        vToolbar?.setTitle(arguments?.getString("KEY_ERROR_TITLE", ""))

        vDescriptionText.text = arguments?.getString("KEY_ERROR_MESSAGE")

        // The note views are shown only when a notice is passed; otherwise they keep their layout
        // visibility.
        arguments?.getParcelable<ErrorNotice>("KEY_ERROR_NOTICE")?.let { notice ->
            vErrorTitleNote.showView()
            vErrorTitleNote.text = notice.titleText

            vErrorDescNote.showView()
            vErrorDescNote.text = notice.descriptionText
        }
    }
}
