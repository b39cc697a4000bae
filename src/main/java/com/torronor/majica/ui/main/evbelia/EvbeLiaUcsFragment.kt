package com.torronor.majica.ui.main.evbelia

import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.hideView
import com.torronor.majica.extension.setDebouncedClickListener
import com.torronor.majica.extension.showView
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.extension.showIfNotEmpty
import com.torronor.majica.openExternalLink
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.text.LinkTextView
import me.prilarel.domain.pojo.MemberAuthScreen

class EvbeLiaUcsFragment : BaseApiFragment<EvbeLiaPresenter>() {

    @BindView(R.id.tv_title_note) lateinit var vTitleNote: TextView
    @BindView(R.id.tv_content_note) lateinit var vContentNote: TextView
    @BindView(R.id.tv_description) lateinit var vTextDesc: TextView
    @BindView(R.id.tv_under_link) lateinit var vTextLink: LinkTextView

    override val screenName: String = ""

    override val layoutResId = R.layout.fragment_finish_integration_ucs

    private var screen : MemberAuthScreen? = null

    override fun initView() {
        super.initView()
        // The parsed screen is kept so openLink can reach its link. The block returns it, so
        // screen stays null when the argument is missing.
        screen = arguments?.getParcelable<MemberAuthScreen>("key_finish_integration_ucs_screen")?.let {
            vToolbar?.title = it.title

            val description = it.description
            if (!description.isNullOrEmpty()) {
                vTextDesc.showView()
                vTextDesc.setTextHtml(description)
            } else {
                vTextDesc.hideView()
            }

            // Without a notice, both note views keep their layout visibility.
            it.notice?.let { notice ->
                vTitleNote.showIfNotEmpty(notice.title)

                val description = notice.description
                if (!description.isNullOrEmpty()) {
                    vContentNote.showView()
                    vContentNote.setTextHtml(description)
                } else {
                    vContentNote.hideView()
                }
            }

            // Only the first link is used. A null caption leaves the link view untouched, while an
            // empty one hides it.
            it.link?.firstOrNull()?.caption?.let { caption ->
                if (caption.isNotEmpty()) {
                    vTextLink.showView()
                    vTextLink.setTextHtml(caption)
                } else {
                    vTextLink.hideView()
                }
            }
            it
        }

        // The listener is set even when no screen was passed; openLink then does nothing.
        vTextLink.setDebouncedClickListener {
            openLink()
        }
    }

    private fun openLink() {
        // This reads the same first link whose caption is shown above, so the text and target stay
        // paired.
        screen?.link?.firstOrNull()?.pathOrLink?.let {
            appNavigator.openExternalLink(it)
        }
    }
}
