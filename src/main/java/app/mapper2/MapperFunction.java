package app.mapper2;

import callback.ClickCallback;

/**
 * Lets any mapper be passed where a ClickCallback is expected.
 */
public interface MapperFunction extends ClickCallback {
   @Override
   Object invoke(Object inputParam);
}
