/*
 * Receives LinkInformationEvent values as a FlowCollector and turns each into a UI action on the
 * held fragment, logging it first with Timber under the Event tag. A Failure opens an error alert
 * dialog, Empty dispatches Marker to the main view model, and NavigateScreen opens the member
 * contact direction.
 */
package com.torronor.majica.features.home.linkinformation

import app.action.Event2
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import kotlinx.coroutines.flow.FlowCollector
import app.home.misc.Empty
import app.home.misc.Failure
import misc.LinkInformationEvent
import app.home.misc.NavigateScreen
import app.navigation.AppNavigator

internal class LinkInformationEventCollector(
    private val fragment: LinkInformationFragment
) : FlowCollector<LinkInformationEvent> {

    override suspend fun emit(value: LinkInformationEvent) {
        // tag and log every received event
        timber.log.Timber.tag("Event")
        timber.log.Timber.d(value.toString())
        // Event types not matched here are only logged.
        when(value) {
            is Failure -> {
                with(fragment) {
                    fragment.showErrorAlertDialog(ShowErrorDialogLambda(value.error, fragment))
                }
            }
            is Empty -> {
                with(fragment) {
                    mainViewModel.dispatch(Event2.Marker)
                }
            }
            is NavigateScreen -> {
                with(fragment) {
                    // A null hospitalName is passed as an empty string, so the direction always
                    // gets a non-null name, and the first argument is true on both paths.
                    if(value.hospitalName == null){
                        mainNavigator.navigate(AppNavigator.NavDirection.SnsToMemberContactDirection(true, ""))
                    }else{
                        mainNavigator.navigate(AppNavigator.NavDirection.SnsToMemberContactDirection(true, value.hospitalName))
                    }
                }
            }
        }
    }
}
