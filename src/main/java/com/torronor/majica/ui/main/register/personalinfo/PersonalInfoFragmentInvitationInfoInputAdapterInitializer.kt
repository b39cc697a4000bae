/*
 * Acts as a no-argument factory that returns a new InvitationInfoAdapter on every call.
 */
package com.torronor.majica.ui.main.register.personalinfo

private object PersonalInfoFragmentInvitationInfoInputAdapterInitializer : Function0<InvitationInfoAdapter> {
    override fun invoke(): InvitationInfoAdapter = InvitationInfoAdapter()
}
