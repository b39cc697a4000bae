package com.torronor.majica.features.home.tabhome.timeline

/**
 * No-op callback used for error dialog positive button.
 */
internal val ShowErrorDialogNoOp: () -> Unit = { }
