/*
 * Dispatches a password-confirmation success carrying each non-empty auth token, but only when no
 * menu path or link is selected.
 */
package com.torronor.majica.features.home.tabmypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.charge.Checks
import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.flow.Flow
import app.mypage2.MyPageAction

suspend fun TabMyPageFragment.dispatchPasswordConfirmationInViewLifecycle(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<AuthToken>) {
	owner.repeatOnLifecycle(state) {
		flow.collect { token ->
			val md = token.authToken
			// Empty tokens are dropped without dispatching.
			if (md.length > 0) {
				// The selection is read from the current state for each token.
				val s = model.stateView.value.pathOrLinkSelected
				var f: Unit?
				if (s != null) {
					Checks.areEqual(s, "menuid_006")
					f = Unit
			   } else f = null

				// f is null only when nothing was selected, so even "menuid_006" blocks dispatch.
				if (f == null) {
					model.dispatch(MyPageAction.PasswordConfirmationSuccess(md))
				}
			}
      }
   }
}
