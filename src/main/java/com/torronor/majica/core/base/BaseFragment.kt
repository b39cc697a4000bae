package com.torronor.majica.core.base

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import timber.log.Timber

import com.torronor.majica.navigator.MainNavigationManager

import app.navigation.NavigationConfiguration

abstract class BaseFragment(@LayoutRes contentLayoutId: Int): Fragment(contentLayoutId) {

	protected abstract val navigationManager: MainNavigationManager?

	protected abstract val navState: NavigationConfiguration?

	open val logTag: String by lazy(LazyThreadSafetyMode.PUBLICATION) {
		javaClass.simpleName
	}

	var pageSizes: List<Int> = listOf(10, 25, 50, 75)


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Timber.tag(logTag)
		Timber.d("onCreate $this")

	}

	override fun onStart() {
		super.onStart()
		Timber.tag(logTag)
		Timber.d("onStart $this")
	}

	override fun onResume() {
		super.onResume()
		Timber.tag(logTag)
		Timber.d("onResume $this")

		// Each resume pushes this fragment's navigation state; a null state pushes nothing.
		navState?.let { nextNavState ->
			navigationManager?.navigateTo(nextNavState)
		}
	}

	override fun onPause() {
		super.onPause()
		Timber.tag(logTag)
		Timber.d("onPause $this")
		// This runs on every pause, whether or not onResume pushed a state.
		navigationManager?.navigateBack()
	}

	override fun onStop() {
		super.onStop()
		Timber.tag(logTag)
		Timber.d("onStop $this")
	}

	override fun onDestroyView() {
		super.onDestroyView()
		Timber.tag(logTag)
		Timber.d("onDestroyView $this")
	}

	override fun onDestroy() {
		super.onDestroy()
		Timber.tag(logTag)
		Timber.d("onDestroy $this")
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		Timber.tag(logTag)
		Timber.d("onViewCreated $this")
		// setupViews runs first so views are ready when bindData fills them; the view model is
		// bound last.
		setupViews()
		bindData()
		bindViewModel()
	}


	abstract fun setupViews()

	/** Fills the views; screens that bind everything in bindViewModel leave it empty. */
	open fun bindData() {}

	/** Starts observing the view model once the views are set up. */
	open fun bindViewModel() {}

}
