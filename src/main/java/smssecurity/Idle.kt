package smssecurity

import app.sms.security.ViewState

/** Nothing to do: the security code screen's resting effect. */
object Idle : ViewState
