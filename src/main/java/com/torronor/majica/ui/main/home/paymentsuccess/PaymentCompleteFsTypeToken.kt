/*
 * Type token giving Gson the PaymentCompleteFS type for parsing.
 */
package com.torronor.majica.ui.main.home.paymentsuccess

import com.google.gson.reflect.TypeToken
import me.prilarel.firebase.pojo.PaymentCompleteFS

class PaymentCompleteFsTypeToken : TypeToken<PaymentCompleteFS>()
