package mapper

import com.torronor.majica.dataremote2.response.account.SuspendStatusResponse
import com.torronor.majica.domain2.model.account.SuspendStatus

/** The account's suspension status as the server gives it. */
fun SuspendStatusResponse.toSuspendStatus(): SuspendStatus = SuspendStatus(status = status)
