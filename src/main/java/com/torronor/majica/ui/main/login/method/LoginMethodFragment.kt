/*
 * Shows a screen of login choices and sends each tapped choice to a navigator call. The three card
 * layouts all call navigateToLoginType with their own type string, while the phone and email
 * buttons each open a separate login route. Click handling is attached only in initView.
 */
package com.torronor.majica.ui.main.login.method

import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.setOnThrottledClickListener
import com.torronor.majica.ui.base.fragment.BaseFragment
import com.torronor.majica.ui.view.LoginMethodView

class LoginMethodFragment : BaseFragment<LoginMethodPresenter>() {

    /**
     * ButterKnife binding fills these fields, so as lateinit they must not be read before the
     * layout is bound, or Kotlin throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.layout_majica_card)
    lateinit var layoutMajicaCard: LoginMethodView

    @BindView(R.id.bt_login_with_email)
    lateinit var btLoginWithEmail: LoginMethodView

    @BindView(R.id.bt_login_with_phone)
    lateinit var btLoginWithPhone: LoginMethodView

    @BindView(R.id.layout_majica_donpen_card)
    lateinit var layoutMajicaDonpenCard: LoginMethodView

    @BindView(R.id.layout_uny_majica)
    lateinit var layoutUnyMajica: LoginMethodView

    override val layoutResId: Int
        get() = R.layout.fragment_login_method

    override val screenName: String
        get() = "login_method_select"

    override fun initView() {
        // The base setup runs before any listener is attached here.
        super.initView()

        layoutMajicaCard.setOnThrottledClickListener {
            // Only the type string differs between the three card handlers; the second argument is
            // 2 in each.
            appActivityNavigator.navigateToLoginType("typeMajica", 2)
        }

        layoutMajicaDonpenCard.setOnThrottledClickListener {
            appActivityNavigator.navigateToLoginType("typeMajicaDonpen", 2)
        }

        layoutUnyMajica.setOnThrottledClickListener {
            appActivityNavigator.navigateToLoginType("typeUnyMajica", 2)
        }

        btLoginWithPhone.setOnThrottledClickListener {

            appActivityNavigator.navigateToPhoneLogin()
        }

        btLoginWithEmail.setOnThrottledClickListener {
            appActivityNavigator.navigateToEmailLogin()
        }

    }
}
