/*
 * Specializes BaseAeadExceptionHandler for KeyStoreException and passes the context and
 * SecretTokenMetaStore straight to the base constructor. All of its behaviour comes from the base
 * class.
 */
package app.crypto;

import android.content.Context;

import com.torronor.majica.datalocal.di.BaseAeadExceptionHandler;

import java.security.KeyStoreException;

import app.local.store.SecretTokenMetaStore;

public final class KeyStoreAeadExceptionHandler extends BaseAeadExceptionHandler<KeyStoreException> {

    public KeyStoreAeadExceptionHandler(Context context, SecretTokenMetaStore secretTokenMetaLocalDataSource) {
        super(context, secretTokenMetaLocalDataSource);
    }
}
