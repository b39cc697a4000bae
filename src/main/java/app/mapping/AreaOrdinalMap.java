/*
 * Builds, once at class load, a table from each Area constant's ordinal to a case number from 1 to
 * 6, so a switch over Area can index it; any ordinal not set here stays 0.
 */
package app.mapping;

import com.torronor.majica.domain.model.Area;

public final class AreaOrdinalMap {
    // Maps each Area ordinal to its switch case index.
    public static final int[] $SwitchMap$com$torronor$majica$domain$model$Area;

    static {
        int[] ordinals = new int[Area.values().length];
        ordinals[Area.HOKKAIDO_TOHOKU.ordinal()] = 1;
        ordinals[Area.KANTO.ordinal()] = 2;
        ordinals[Area.CENTER.ordinal()] = 3;
        ordinals[Area.KANSAI.ordinal()] = 4;
        ordinals[Area.CHINA_SHIKOKU.ordinal()] = 5;
        ordinals[Area.KYUSHU_OKINAWA.ordinal()] = 6;
        $SwitchMap$com$torronor$majica$domain$model$Area = ordinals;
    }
}
