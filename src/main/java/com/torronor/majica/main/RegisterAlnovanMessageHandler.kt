/*
 * Routes an incoming Alnovan message: non-empty content goes to the activity as a URI, otherwise a
 * positive action id reaches f_2.a with a lifecycle-bound callback running
 * GoToMessageDetailAlnoVanAction.
 */
package com.torronor.majica.main

import com.torronor.majica.popinfo.sdk.AlnovanUtils
import jp.iridge.popinfo.sdk.manager.f_2
import logging.Logger2

internal class RegisterAlnovanMessageHandler(
    private val activity: BaseMainActivity,
) : Function2<String?, Long?, Unit> {

    override fun invoke(content: String?, actionId: Long?) {
        // Content wins over actionId; with empty content and a null, zero or negative id nothing
        // happens.
        if (!content.isNullOrEmpty()) {
            activity.handleAlnovanUri(content)
        } else if (actionId != null && actionId > 0) {
            Logger2.log("Alnovan registerReceiverAlnovanMessage:: actionId=$actionId")
            f_2.a(
                activity,
                "listBaseUi",
                AlnovanUtils.DataUpdateCallback(
                    activity.lifecycle,
                    GoToMessageDetailAlnoVanAction(activity, actionId),
                ),
            )
        }
    }
}
