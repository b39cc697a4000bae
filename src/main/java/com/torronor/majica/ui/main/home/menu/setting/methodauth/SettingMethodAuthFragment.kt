/*
 * Lets the user choose an authentication method from a list and saves the choice. initView takes
 * the current selection from the view model, shows or hides the biometric settings link, and wires
 * the list, tap handler and buttons. bindViewModel fills the adapter with the view model's list. A
 * tap updates the selected flags on that list and re-submits it. Decide saves the chosen index and
 * closes the screen.
 */
package com.torronor.majica.ui.main.home.menu.setting.methodauth

import android.content.Intent
import android.provider.Settings
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.invisible
import com.torronor.majica.extension.setOnDebounceClick
import com.torronor.majica.extension.show
import com.torronor.majica.extension.showIfNotEmpty
import com.torronor.majica.extension.parseHtml
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.text.LinkTextView
import com.torronor.majica.util.BiometricUtil
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import me.prilarel.common.util.ItemClickSupport
import me.prilarel.domain.pojo.MethodAuthData
import java.util.ArrayList

class SettingMethodAuthFragment : BaseApiFragment<MethodAuthViewModel>() {

    @BindView(R.id.rv_method_auth)
    lateinit var rvMethodAuth: RecyclerView

    @BindView(R.id.bt_decide)
    lateinit var btDecide: MaterialButton

    @BindView(R.id.tv_setting_touch_id_link)
    lateinit var tvLinkSettingTouchId: LinkTextView

    @BindView(R.id.tv_desc_setting_touch_id)
    lateinit var tvDescSettingTouchId: MaterialTextView

    /**
     * Stays null until initView creates it, and the safe calls set no items while it is null.
     */
    private var adapter: SettingMethodAuthAdapter? = null
    /**
     * The same objects are given to the adapter, and their selected flags are changed in place
     * when a row is tapped.
     */
    private var authList: List<MethodAuthData> = ArrayList()
    /**
     * Starts as the view model's selected type and is overwritten with the tapped row's index;
     * while it is null, nothing is saved.
     */
    private var selectedPosition: Int? = null

    override val layoutResId: Int get() = R.layout.fragment_setting_method_auth

    override val screenName: String get() = "simplecharge_auth_method_list"

    override fun bindViewModel() {
        super.bindViewModel()
        authList = viewModel.getMethodAuthList()
        adapter?.setItems(authList)
    }

    override fun initView() {
        super.initView()
        selectedPosition = viewModel.getSelectedType()
        val authentication = viewModel.getAuthentication()
        // The link and description are only shown when BiometricUtil reports biometrics as
        // available.
        if (BiometricUtil.isAvailable(context)) {
            tvLinkSettingTouchId.show()
            // The description is filled only when a touchId entry exists; the HTML becomes plain
            // text, and a missing description turns into an empty string, which showIfNotEmpty
            // receives.
            authentication?.touchId?.let { touchId ->
                tvDescSettingTouchId.showIfNotEmpty(touchId.description?.parseHtml()?.toString().orEmpty())
            }
        } else {
            tvLinkSettingTouchId.hide()
            tvDescSettingTouchId.invisible()
        }
        adapter = SettingMethodAuthAdapter()
        val decorationLine = DividerItemDecoration(rvMethodAuth.context, DividerItemDecoration.VERTICAL)
        rvMethodAuth.addItemDecoration(decorationLine)
        rvMethodAuth.adapter = adapter
        ItemClickSupport.addTo(rvMethodAuth).setOnItemClickListener { recyclerView, position, v ->
            selectedPosition = position
            // Only the tapped item stays selected
            authList.forEach {
                // For example, tapping position 1 in a two-item list sets item 0 to false and item
                // 1 to true.
                it.selected = authList.indexOf(it) == position
            }
            // The same list is submitted again so the checkmarks are redrawn from the updated
            // flags.
            adapter?.setItems(authList)
        }
        btDecide.setOnDebounceClick {
            saveAndClose()
        }
        tvLinkSettingTouchId.setOnDebounceClick {

            openSystemSettings()
        }
    }

    private fun openSystemSettings() {
        // This opens the general system settings screen, not a biometric-specific page.
        val intent = Intent(Settings.ACTION_SETTINGS)
        context?.startActivity(intent)
    }

    private fun saveAndClose() {
        // The save is skipped when no position is known, but the flash message and close still
        // happen.
        selectedPosition?.let { viewModel.saveAuthMethod(it) }
        showFlashMsg(R.string.title_flash_msg_setting_method_auth_success)
        appActivityNavigator.close()
    }
}
