package app.message2;

import android.net.Uri;
import fb.Result2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeepLinkSource {
    @NotNull
    zm.o_2<Message> getMessageFlow();

    @NotNull
    kotlinx.coroutines.flow.Flow<Message> getMessages();

    /**
     * Failures are reported as UriError, for example InvalidUri or Unknown.
     */
    @Nullable
    Object resolveUri(@NotNull Uri uri, @NotNull kotlin.coroutines.Continuation<? super Result2<kotlin.Unit, ? extends UriError>> completion);

}
