/*
 * Shows a popup whose toolbar title, body text, image and buttons all come from the navigation
 * arguments. setupViews fills the views once, loading the image from args.url with Glide and
 * handing args.listButton to a ButtonAdapter. Tapping a button removes the popup from the back
 * stack and then, if the button has a url, parses it and passes it to the injected UriResolver.
 * Both steps run in a coroutine bound to the view's lifecycle.
 */
package com.torronor.majica.core.fragment

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import com.torronor.majica.R
import com.torronor.majica.core.databinding.FragmentPopupScreenBinding
import com.torronor.majica.core.fragment.adapter.ButtonAdapter
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.PopupScreenArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import deeplink.UriResolver
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import popup.PopupScreenFragmentArgs
import popup.PopupScreenHiltFragment

class PopupScreenFragment : PopupScreenHiltFragment(R.layout.fragment_popup_screen) {

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager
    /**
     * Returns the injected field, so it can only be read after injection has run.
     */
    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var uriHandler: UriResolver

    private val binding by FragmentViewBindingDelegate(this, FragmentPopupScreenBinding::class.java) {
        it.rvButtons.adapter = null
    }

    private val navArgsLazy by navArgs<PopupScreenFragmentArgs>()
    /**
     * The args are read from the navigation arguments on first use, and this lazy does no locking.
     */
    private val args: PopupScreenArgs by lazy(LazyThreadSafetyMode.NONE) { navArgsLazy.args }
    private val buttonAdapter: ButtonAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ButtonAdapter { url ->
            viewLifecycleOwner.lifecycleScope.launch {
                mainNavigator.popBackStack()

                url?.let {
                    val uri = Uri.parse(it)

                    uriHandler.resolve(uri)
                }
            }
        }
    }
    /**
     * Creates one request manager per fragment, bound to this fragment's lifecycle.
     */
    private val glide: RequestManager by lazy(LazyThreadSafetyMode.NONE) {
        Glide.with(this)
    }

    override fun setupViews() {
        Logger.tag(logTag)
        Logger.debug("args=$args")

        binding.apply {
            toolbar.title = args.title
            body.text = args.body

            glide.load(args.url).into(image)

            rvButtons.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = buttonAdapter
            }
            // submitList diffs the new buttons against the previous list with the adapter's
            // DiffUtil callback.
            buttonAdapter.submitList(args.listButton)
        }
    }

    /**
     * There is nothing to observe here, because setupViews already applies all the content from
     * the args.
     */
    override fun bindData() = Unit

    /**
     * The popup's own toolbar with the app's top-level destinations; no collapsing toolbar.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.destinations,
            "PopupScreenFragment",
            binding.toolbar,
            null,
        )
}
