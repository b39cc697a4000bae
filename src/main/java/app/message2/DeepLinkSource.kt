package app.message2

import android.net.Uri
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Turns move-page links (majicaapp://movepage?name=... and native://movepage?name=...) into
 * messages for the screens. messages replays nothing and is shared by every collector;
 * messageFlow hands each message to one collector only.
 */
interface DeepLinkSource {
    val messages: SharedFlow<Message>

    val messageFlow: Flow<Message>

    /** Parses the link and emits its message; a link it can't read comes back as a UriError. */
    suspend fun resolveUri(uri: Uri): Result<Unit, UriError>
}
