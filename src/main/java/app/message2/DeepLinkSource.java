package app.message2;

import android.net.Uri;
import fb.Result2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeepLinkSource {
    @NotNull
    zm.o_2<Message> getMessageFlow();

    @NotNull
    zm.d_2<Message> getMessages();

    /**
     * Failures are reported as UriError, for example InvalidUri or Unknown.
     */
    @Nullable
    Object resolveUri(@NotNull Uri uri, @NotNull fk.c<? super Result2<bk.f_2, ? extends UriError>> completion);

}
