package app.mapper2;

import callback.ClickCallback;

/**
 * Re-declares ClickCallback's invoke, taking and returning Object.
 */
public interface ThrowableMapper extends ClickCallback {
    @Override
    Object invoke(Object value);
}
