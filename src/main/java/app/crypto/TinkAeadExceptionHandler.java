/*
 * Specializes BaseAeadExceptionHandler for the InvalidProtocolBufferException of Tink's shaded
 * protobuf. It passes the context and SecretTokenMetaStore unchanged to the base constructor and
 * adds no behaviour of its own.
 */
package app.crypto;

import android.content.Context;

import com.torronor.majica.datalocal.di.BaseAeadExceptionHandler;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import app.local.store.SecretTokenMetaStore;

public final class TinkAeadExceptionHandler extends BaseAeadExceptionHandler<InvalidProtocolBufferException> {

    public TinkAeadExceptionHandler(Context context,
                                    SecretTokenMetaStore secretTokenMetaLocalDataSource) {
        super(context, secretTokenMetaLocalDataSource);
    }
}
