/*
 * Supplies a popup cancel callback that does nothing when invoked.
 */
package com.torronor.majica.features.home.linkinformation

internal class PopupCancelNoOp : Function0<Unit> {
    public override operator fun invoke() {
        
    }
}
