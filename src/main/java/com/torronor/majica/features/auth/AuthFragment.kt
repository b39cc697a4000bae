/*
 * Hosts a nested auth navigation graph and turns messages from a handler registry into global
 * navigation actions. onCreate runs clearAll on the activity-scoped AuthViewModel, then collects
 * handled messages on lifecycleScope, so authStateHolder must be assigned before onCreate runs.
 * setupViews inflates the auth graph only once, picking the start screen and its argument Bundle
 * from AuthArgs.startDestination. Shortcut, Close and RefreshEvent each trigger exactly one
 * navigation action, and any other message returns false.
 */
package com.torronor.majica.features.auth

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.message2.Close
import app.message2.HandlerRegistry
import app.message2.RefreshEvent
import app.message2.Shortcut
import app.navigation.NavigationConfiguration
import app.navigation.auth.AuthFragmentArgs
import app.navigation.auth.AuthFragmentBase
import com.torronor.majica.R
import com.torronor.majica.deeplink_handler.addHandlerAsFlow
import app.databinding.AuthBinding
import navigator.AuthNavigator
import com.torronor.majica.features.auth.navigator.args.QuavoVelLoginArgs
import com.torronor.majica.features.auth.navigator.args.RegistrationMethodSelectionArgs
import com.torronor.majica.features.auth.navigator.args.SignInArgs
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.AuthArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import java.io.Serializable
import kotlinx.coroutines.flow.launchIn

class AuthFragment : AuthFragmentBase(
    R.layout.fragment_auth
) {

    /**
     * ViewBinding
     */
    private val binding by FragmentViewBindingDelegate(this, AuthBinding::class.java, null)

    private val authNavigator: AuthNavigator by authNavigatorLazy()

    /**
     * ViewModel (Scope: Activity)
     */
    private val viewModel: AuthViewModel by activityViewModels()

    /**
     * Args
     */
    private val args: AuthArgs by lazy(LazyThreadSafetyMode.NONE) {
        // Read once on first access; LazyThreadSafetyMode.NONE skips synchronization, so this
        // property must only be touched from a single thread.
        navArgs<AuthFragmentArgs>().value.args
    }

    /**
     * Both overrides are null, so this fragment hands the base class no navigation configuration
     * or manager.
     */
    override val navState: NavigationConfiguration? = null
    override val navigationManager: MainNavigationManager? = null

    /**
     * Has no initializer here and must be assigned before onCreate, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authStateHolder: HandlerRegistry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the handler is added, so clearAll finishes before any message can be
        // handled.
        viewModel.clearAll()

        // Each branch returns true when it consumed the message and false to leave it unhandled;
        // launchIn ties collection to lifecycleScope, so it stops when the fragment is destroyed.
        authStateHolder.addHandlerAsFlow { message ->
            when (message) {

                is Shortcut -> {
                    authNavigator.navigate(
                        this@AuthFragment,
                        AuthNavigator.AuthAction.GlobalToRegistrationMethodSelection.INSTANCE
                    )
                    true
                }

                is Close -> {
                    // The saved CardRegistrationInfo may be absent; then every token and number
                    // field below falls back to an empty string.
                    val cardRegistrationInfo =
                        viewModel.savedStateHandle.get<CardRegistrationInfo>(
                            "com.torronor.majica.features.auth.AuthViewModel.card_registration_key"
                        )
                    // With no saved info this yields four "" strings, serialStoreId -1 and
                    // isRegister true.
                    val args = QuavoVelLoginArgs(
                        authToken = cardRegistrationInfo?.authToken ?: "",
                        accessToken = cardRegistrationInfo?.accessToken ?: "",
                        pinno = cardRegistrationInfo?.pinno ?: "",
                        cardno = cardRegistrationInfo?.cardno ?: "",
                        serialStoreId = -1,
                        isRegister = true
                    )
                    authNavigator.navigate(
                        this@AuthFragment,
                        AuthNavigator.AuthAction.GlobalToQuavoVel(args)
                    )
                    true
                }

                is RefreshEvent -> {
                    authNavigator.navigate(
                        this@AuthFragment,
                        AuthNavigator.AuthAction.GlobalToSignIn.INSTANCE
                    )
                    true
                }

                else -> false
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Called from setupViews; the graph check makes repeated calls harmless, so a recreated view
     * keeps the existing back stack instead of rebuilding it.
     */
    private fun navigateToStartDestination() {
        val navHostFragment =
            binding.container.getFragment<NavHostFragment>()
        val controller = navHostFragment.navController

        // グラフが未設定の場合のみ、引数に応じた開始画面でグラフを設定する
        val hasGraph = try {
            // Reading graph before any setGraph call throws IllegalStateException, which is caught
            // and treated as no graph.
            controller.graph
            true
        } catch (e: IllegalStateException) {
            false
        }

        if (!hasGraph) {
            val graph = controller.navInflater.inflate(R.navigation.auth_nav)

            // The start destination and the start args come from two separate whens over the same
            // enum, so a new StartDestination value must be added to both.
            graph.setStartDestination(
                when (args.startDestination) {
                    AuthArgs.StartDestination.SIGN_IN -> R.id.signInFragment
                    AuthArgs.StartDestination.REGISTRATION_METHOD_SELECTION -> R.id.registrationMethodSelectionFragment
                    AuthArgs.StartDestination.BIRTHDAY_LOGIN_AUTH -> R.id.quavoVelLoginFragment
                    AuthArgs.StartDestination.DEFAULT -> R.id.tutorialFragment
                }
            )

            val startArgs = when (args.startDestination) {
                AuthArgs.StartDestination.SIGN_IN -> {
                    val signInArgs = SignInArgs(
                        isTopLevel = true
                    )
                    Bundle().apply {
                        // Each branch chooses putParcelable or putSerializable by a runtime check
                        // on the args class, always under the key "args"; a class that is neither
                        // throws UnsupportedOperationException.
                        if (Parcelable::class.java.isAssignableFrom(SignInArgs::class.java)) {
                            putParcelable("args", signInArgs)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(SignInArgs::class.java)) {
                                throw UnsupportedOperationException(
                                    SignInArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                                )
                            }
                            putSerializable("args", signInArgs as Serializable)
                        }
                    }
                }
                AuthArgs.StartDestination.REGISTRATION_METHOD_SELECTION -> {
                    val registrationArgs = RegistrationMethodSelectionArgs(
                        isTopLevel = true
                    )
                    Bundle().apply {
                        if (Parcelable::class.java.isAssignableFrom(RegistrationMethodSelectionArgs::class.java)) {
                            putParcelable("args", registrationArgs)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(RegistrationMethodSelectionArgs::class.java)) {
                                throw UnsupportedOperationException(
                                    RegistrationMethodSelectionArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                                )
                            }
                            putSerializable("args", registrationArgs as Serializable)
                        }
                    }
                }
                AuthArgs.StartDestination.BIRTHDAY_LOGIN_AUTH -> {
                    // All four strings are empty and the remaining parameters keep
                    // QuavoVelLoginArgs' defaults, unlike the Close handler, which sets
                    // serialStoreId -1 and isRegister true.
                    val birthdayArgs = QuavoVelLoginArgs(
                        authToken = "",
                        accessToken = "",
                        pinno = "",
                        cardno = ""
                    )
                    Bundle().apply {
                        if (Parcelable::class.java.isAssignableFrom(QuavoVelLoginArgs::class.java)) {
                            putParcelable("args", birthdayArgs)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(QuavoVelLoginArgs::class.java)) {
                                throw UnsupportedOperationException(
                                    QuavoVelLoginArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                                )
                            }
                            putSerializable("args", birthdayArgs as Serializable)
                        }
                    }
                }
                // DEFAULT passes null, so the tutorial start destination receives no argument
                // Bundle.
                AuthArgs.StartDestination.DEFAULT -> null
            }

            // Installs the graph with startArgs as the start destination's arguments; this line is
            // reached only when no graph was set before.
            controller.setGraph(graph, startArgs)
        }
    }

    /**
     * Only delegates to navigateToStartDestination, whose graph check keeps repeated setupViews
     * calls from resetting navigation.
     */
    override fun setupViews() {
        navigateToStartDestination()
    }

    /**
     * Left empty, so no data binding happens here; navigation reacts only to the messages
     * collected in onCreate.
     */
    override fun bindData() {
    }
}
