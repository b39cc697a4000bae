package com.torronor.majica.core.base

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import co.a_2

import com.torronor.majica.navigator.MainNavigationManager

import app.navigation.NavigationConfiguration

abstract class BaseFragment(@LayoutRes contentLayoutId: Int): Fragment(contentLayoutId) {

	protected abstract val navigationManager: MainNavigationManager?

	protected abstract val navState: NavigationConfiguration?

	protected open val logTag: String by lazy(LazyThreadSafetyMode.PUBLICATION) {
		javaClass.simpleName
	}

	var pageSizes: List<Int> = listOf(10, 25, 50, 75)


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		a_2.a.n(logTag)
		a_2.a.a("onCreate $this")

	}

	override fun onStart() {
		super.onStart()
		a_2.a.n(logTag)
		a_2.a.a("onStart $this")
	}

	override fun onResume() {
		super.onResume()
		a_2.a.n(logTag)
		a_2.a.a("onResume $this")

		// Each resume pushes this fragment's navigation state; a null state pushes nothing.
		navState?.let { nextNavState ->
			navigationManager?.navigateTo(nextNavState)
		}
	}

	override fun onPause() {
		super.onPause()
		a_2.a.n(logTag)
		a_2.a.a("onPause $this")
		// This runs on every pause, whether or not onResume pushed a state.
		navigationManager?.navigateBack()
	}

	override fun onStop() {
		super.onStop()
		a_2.a.n(logTag)
		a_2.a.a("onStop $this")
	}

	override fun onDestroyView() {
		super.onDestroyView()
		a_2.a.n(logTag)
		a_2.a.a("onDestroyView $this")
	}

	override fun onDestroy() {
		super.onDestroy()
		a_2.a.n(logTag)
		a_2.a.a("onDestroy $this")
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		a_2.a.n(logTag)
		a_2.a.a("onViewCreated $this")
		// setupViews runs first so views are ready when bindData fills them.
		setupViews()
		bindData()
	}


	abstract fun setupViews()

	abstract fun bindData()

}
