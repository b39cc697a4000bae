/*
 * Shows the choice of card type that starts registration. Each of the first three options opens
 * registration step 1 with a fixed type string, passed both as a separate argument and inside a
 * fresh RegisterParams, plus the visitor flag read from the fragment arguments. The fourth option
 * goes to the new-member flow instead, using the view model's registerParams.
 */
package com.torronor.majica.ui.main.register.method

import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.ui.base.fragment.BaseFragment
import com.torronor.majica.ui.view.LoginMethodView
import me.prilarel.domain.params.RegisterParams

class RegisterMethodFragment : BaseFragment<RegisterMethodViewModel>() {
    override val layoutResId = R.layout.fragment_register_method
    override val screenName: String = "reg_cardtype_select"
    /**
     * Reads the arguments on every access and yields false when there are no arguments or no such
     * key.
     */
    private val isFromVisitor: Boolean get() = arguments?.getBoolean("key_is_from_visitor", false) ?: false
    @BindView(R.id.layout_majica_card)
    lateinit var layoutMajicaCard: LoginMethodView

    @BindView(R.id.layout_majica_donpen_card)
    lateinit var layoutMajicaDonpenCard: LoginMethodView

    @BindView(R.id.layout_uny_majica)
    lateinit var layoutUnyMajica: LoginMethodView

    @BindView(R.id.layout_register_new)
    lateinit var layoutRegisterNew: LoginMethodView

    override fun initView() {
        super.initView()
        layoutMajicaCard.setDebouncedClick {
            appActivityNavigator.navigateToRegisterStep(
                "typeMajica",
                1,
                RegisterParams(registerType = "typeMajica"),
                isFromVisitor
            )
        }
        layoutMajicaDonpenCard.setDebouncedClick {
            appActivityNavigator.navigateToRegisterStep(
                "typeMajicaDonpen",
                1,
                RegisterParams(registerType = "typeMajicaDonpen"),
                isFromVisitor
            )
        }
        layoutUnyMajica.setDebouncedClick {
            appActivityNavigator.navigateToRegisterStep(
                "typeUnyMajica",
                1,
                RegisterParams(registerType = "typeUnyMajica"),
                isFromVisitor
            )
        }
        // Unlike the other three options, this copies viewModel.registerParams, so every field
        // already in it is kept and only registerType becomes "typeNew"; the visitor flag is not
        // passed.
        layoutRegisterNew.setDebouncedClick {
            appActivityNavigator.navigateToRegisterNew(
                registerParams = viewModel.registerParams.copy(
                    registerType = "typeNew"
                )
            )
        }
    }
}
