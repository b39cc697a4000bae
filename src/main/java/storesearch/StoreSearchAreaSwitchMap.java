/*
 * Maps each Area constant's ordinal to a small case number for switch statements; ordinals not set
 * here stay 0.
 */
package storesearch;

import com.torronor.majica.domain.model.Area;

public final class StoreSearchAreaSwitchMap {
  public static final int[] $SwitchMap$com$torronor$majica$domain$model$Area;

  static {
    // Example: the slot at KANTO's ordinal holds 2.
    int[] map = new int[Area.values().length];
    map[Area.HOKKAIDO_TOHOKU.ordinal()] = 1;
    map[Area.KANTO.ordinal()] = 2;
    map[Area.CENTER.ordinal()] = 3;
    map[Area.KANSAI.ordinal()] = 4;
    map[Area.CHINA_SHIKOKU.ordinal()] = 5;
    map[Area.KYUSHU_OKINAWA.ordinal()] = 6;
    $SwitchMap$com$torronor$majica$domain$model$Area = map;
  }
}
