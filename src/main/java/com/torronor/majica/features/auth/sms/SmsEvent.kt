package com.torronor.majica.features.auth.sms

/**
 * What SmsViewModel reports to SmsFragment: app.auth.sms.AppsflyerSuccess (the code was
 * confirmed), SmsStateError (confirming failed), TokenSuccess2 (a new code was sent) and Failure
 * (sending a new code failed).
 */
interface SmsEvent
