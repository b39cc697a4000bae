/*
 * A no-argument function object that, when invoked, passes its stored item to the callback's
 * onItemClick.
 */
package com.torronor.majica.features.home.obretia

import com.torronor.majica.features.home.talbelia.SubCategoryItemUI

private class DefaultVHItemClick (val callback: TermsAndOtherVHCallBack, val item: SubCategoryItemUI): () -> Unit {
    override fun invoke() {
        callback.onItemClick(item)
    }

}
