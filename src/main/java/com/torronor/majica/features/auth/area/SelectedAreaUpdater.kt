/*
 * Writes the given area into the view model's state as selectedArea, and copy keeps every other
 * field unchanged.
 */
package com.torronor.majica.features.auth.area

import com.torronor.majica.domain.model.Area
import kotlinx.coroutines.flow.update

@kotlin.jvm.JvmInline
value internal class SelectedAreaUpdater(
  private val model: AreaSelectionViewModel
) {
  suspend operator fun invoke(area: Area) {
    model.stateFlow.update { it.copy(selectedArea = area) }
  }
}
