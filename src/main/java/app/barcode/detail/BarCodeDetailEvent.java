/*
 * Defines two stateless barcode-detail events, each reached through one shared static INSTANCE.
 * Neither class overrides equals, so comparison is by identity.
 */
package app.barcode.detail;

public interface BarCodeDetailEvent {

  final class AlternateBarCodeDetailEvent implements BarCodeDetailEvent {

    public static final BarCodeDetailEvent.AlternateBarCodeDetailEvent INSTANCE =
        new BarCodeDetailEvent.AlternateBarCodeDetailEvent();
  }

  final class DefaultBarCodeDetailEvent implements BarCodeDetailEvent {
    public static final BarCodeDetailEvent.DefaultBarCodeDetailEvent INSTANCE =
        new BarCodeDetailEvent.DefaultBarCodeDetailEvent();
  }
}
