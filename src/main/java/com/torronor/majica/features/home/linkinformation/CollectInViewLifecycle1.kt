/*
 * Collects the flow only while the owner's lifecycle is at least the given state, restarting each
 * time it re-enters that state; a SuccessLink value dispatches Marker to the fragment's main view
 * model and shows a short success toast.
 */
package com.torronor.majica.features.home.linkinformation

import app.action.Event2
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.torronor.majica.R
import kotlinx.coroutines.flow.Flow

/**
 * Collects values in [this] [Flow] in the view lifecycle.
 */
suspend fun <T> Flow<T>.collectInViewLifecycle(
    owner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    fragment: LinkInformationFragment
) {
    owner.repeatOnLifecycle(lifecycleState) {
        collect {
            // Other values are ignored, since this when has no else branch.
            when(it) {
                is Event2.SuccessLink->{
                    fragment.mainViewModel.dispatch(Event2.Marker)
                    Toast.makeText(
                        fragment.requireActivity(), fragment.requireActivity().resources.getString(R.string.message_success),
                        Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
