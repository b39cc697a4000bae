/*
 * Shows a visitor-to-member popup built from a Visitor2Member passed through the fragment
 * arguments: a title, an optional HTML description, an optional close icon, the register button
 * label and a looping image pager with a page indicator. newInstance must be used so that initView
 * can read the member back under the same key; if the member is null, only the click handlers are
 * set up. As a BasePopup, it keeps show and dismiss listeners in lists, and waitingDismiss
 * notifies the dismiss listeners after closing. The register button opens the visitor flow in
 * MainActivity before the popup closes.
 */
package com.torronor.majica.ui.main.home.popup

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import butterknife.BindView
import com.asksira.loopingviewpager.LoopingViewPager
import com.torronor.majica.KeyTermOfUse
import com.torronor.majica.R
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.onSafeClick
import com.torronor.majica.extension.setVisible
import com.torronor.majica.extension.show
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.ui.base.dialog.BaseDialogFragment
import com.torronor.majica.ui.base.dialog.BasePopup
import com.torronor.majica.ui.main.MainActivity
import com.torronor.majica.ui.view.AutoSwipeViewPager
import com.google.android.material.button.MaterialButton
import com.rd.PageIndicatorView
import me.prilarel.domain.pojo.ButtonVisitorMember
import me.prilarel.domain.pojo.Visitor2Member

class VisitorMemberDialog : BaseDialogFragment(), BasePopup {

    @BindView(R.id.bt_goto_register)
    lateinit var vButtonRegister: MaterialButton

    @BindView(R.id.iv_close)
    lateinit var vImageClose: AppCompatImageView

    @BindView(R.id.tv_title)
    lateinit var vTitle: TextView

    @BindView(R.id.tv_visitor_description)
    lateinit var vTextDescription: TextView

    @BindView(R.id.vp_visitor)
    lateinit var vPageVisitor: AutoSwipeViewPager

    @BindView(R.id.indicator)
    lateinit var vIndicator: PageIndicatorView

    private var visitorMember: Visitor2Member? = null
    /**
     * Nothing in this class changes this value, so isOneTimePopup stays false.
     */
    private var oneTimePopup: Boolean = false
    /**
     * Starts at 4 and is lowered to 1 by waitingDismiss just before the popup closes.
     */
    override var priority: Int = 4
    override val screenName: String
        get() = "vist_info_pu"

    override var popupId: Int = 0
    override val fieldValidateDuplicate: Any? = null
    override val layoutResId: Int
        get() = R.layout.dialog_visitor_member

    companion object {

        private const val ARG_KEY_VISITOR_MEMBER = "KEY_VISITOR_2_MEMBER"

        /**
         * bundleOf stores the member as a Parcelable, and initView reads it back with
         * getParcelable under ARG_KEY_VISITOR_MEMBER.
         */
        fun newInstance(member: Visitor2Member?): VisitorMemberDialog {
            return VisitorMemberDialog().apply {
                arguments = bundleOf(ARG_KEY_VISITOR_MEMBER to member)
            }
        }
    }

    override var fragmentName: String = ""

    override val onDismissList: MutableList<(BasePopup) -> Unit> = arrayListOf()
    override val onShowList: MutableList<(BasePopup) -> Unit> = arrayListOf()

    override fun addOnDismissListener(onDismiss: (BasePopup) -> Unit) {
        onDismissList.add(onDismiss)
    }

    override fun addOnShowListener(onShow: (BasePopup) -> Unit) {
        onShowList.add(onShow)
    }

    override val isOneTimePopup: Boolean
        get() = oneTimePopup

    /**
     * Left empty, so this class never invokes the listeners added to onShowList.
     */
    override fun showPopup() {
    }

    /**
     * Dismisses first and then calls every registered dismiss listener with this popup;
     * forceDismiss closes without lowering the priority or calling the listeners.
     */
    override fun waitingDismiss() {
        priority = 1
        dismissSafely()
        onDismissList.forEach {
            it.invoke(this)
        }
    }

    override fun forceDismiss() {
        dismissSafely()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.VisitorDialogTheme
        )
    }


    override fun initView() {
        super.initView()
        visitorMember = arguments?.getParcelable(ARG_KEY_VISITOR_MEMBER)
        // Back presses and outside taps cannot close the popup, so it ends only through the close
        // icon, the register button or the popup methods.
        isCancelable = false

        visitorMember?.let {
            vTitle.text = it.title
            // A null or empty description hides the view; any other text is rendered as HTML.
            if (it.description.isNullOrEmpty()) {
                vTextDescription.hide()
            } else {
                vTextDescription.show()
                vTextDescription.setTextHtml(it.description)
            }

            // isCloseButton is nullable, and null is treated like false, which hides the icon.
            vImageClose.setVisible(it.isCloseButton == true)

            it.buttons?.let { buttons ->
                if (buttons.isNotEmpty()) {
                    // An empty or null list keeps the label from the layout.
                    bindButtons(buttons)
                }
            }

            bindImages(it)
        }

        vButtonRegister.onSafeClick {
            openVisitorRegistration()
        }

        // This calls plain dismiss rather than waitingDismiss, so the priority stays unchanged on
        // this path.
        vImageClose.onSafeClick {
            dismiss()
        }
    }

    private fun bindButtons(buttons: List<ButtonVisitorMember>) {
        // Only the first button's description is used; any later buttons are ignored.
        vButtonRegister.text = buttons.first().description
    }

    private fun bindImages(visitorMember: Visitor2Member) {
        visitorMember.images?.let {
            if (it.isNotEmpty()) {
                // Without a context the page listener is not attached either
                vPageVisitor.adapter =
                    ImagePagerAdapter(
                        context ?: return,
                        it,
                    )
                // The indicator gets one dot per image and is visible only with two or more
                // images; for example, a single image hides it.
                vIndicator.count = it.size
                vIndicator.setVisible(it.size > 1)
            }
        }

        // This listener is attached even when there are no images; only a missing context returns
        // before it.
        vPageVisitor.setIndicatorPageChangeListener(object :
            LoopingViewPager.IndicatorPageChangeListener {
            override fun onIndicatorProgress(position: Int, progress: Float) {
                // The guard keeps a progress callback that arrives before the lateinit field is
                // bound from throwing UninitializedPropertyAccessException.
                if (::vIndicator.isInitialized) {
                    vIndicator.setProgress(position, progress)
                }
            }

            override fun onIndicatorPageChange(position: Int) {
            }
        })
    }

    private fun openVisitorRegistration() {
        // This local val shadows the fragment's activity property; if the host is not a
        // MainActivity, the click does nothing and the popup stays open.
        val activity = (activity as? MainActivity)
        if (activity != null) {
            // The flow is opened and the activity state updated before the popup dismisses itself.
            activity.activityNavigator.openFlow(KeyTermOfUse.FLOW_VISITOR)
            activity.updateVisibility(false)
            activity.setPopupEnabled(true)
            dismissSafely()
        }
    }
}
