package com.torronor.majica.features.integrate.navigator

import androidx.navigation.ui.AppBarConfiguration
import com.torronor.majica.R
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaIntegrate
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVexInformation
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A view model that holds an [CalveRenNavigator], a [MajicaIntegrate] object, and a [MutableStateFlow]
 * that wraps the [MajicaIntegrate] object.
 *
 */
class CalveRenNavigatorViewModel: BaseViewModel() {
    // Property that lazily creates the navigator for this view model.
    val calveRenNavigator by lazy(LazyThreadSafetyMode.NONE) { NavControllerCalveRenNavigator() }

    // Property that holds the app bar configuration, with the MajicaCalveRenCompleteFragment as top-level destination.
    val appBarConfiguration by lazy(LazyThreadSafetyMode.NONE) {
        // Only this destination counts as top level, so every other screen in the graph shows an
        // Up button in the app bar.
        AppBarConfiguration(setOf(R.id.majicaCalveRenCompleteFragment))
    }


    var placeholderTitle = ""
    var placeholderSubtitle = ""

    // Public properties that hold the model objects and the state flow objects for the view model.
    val majicaIntegrate = MajicaIntegrate()
    val nordeVexInformation = NordeVexInformation()
    /**
     * Updates replace only each flow's value; the nordeVexInformation and majicaIntegrate
     * properties keep the objects they were created with.
     */
    val nordeVexState = MutableStateFlow<NordeVexInformation>(nordeVexInformation)
    val majicaIntegrateState = MutableStateFlow(majicaIntegrate)

    /**
     * Emits the given [MajicaIntegrate] object through the [MutableStateFlow] wrapper.
     *
     * @param majicaIntegrate The updated MajicaIntegrate object.
     */
    fun updateMajicaIntegrate(majicaIntegrate: MajicaIntegrate) {
        // StateFlow skips a value equal to the current one, so collectors see nothing for it.
        this.majicaIntegrateState.value = majicaIntegrate
    }

    fun updateNordeVexInformation(information: NordeVexInformation){
        this.nordeVexState.value = information
    }
}
