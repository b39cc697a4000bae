/*
 * Maps each Majica1.Rank ordinal to a case number, from REGULAR = 1 to PLATINUM = 5, so switches
 * over a rank can branch on plain ints.
 */
package com.torronor.majica.navigator.args;

import com.torronor.majica.domain.model.Majica1;

public final class MajicaRankMapping {
    // Ordinal lookup table used by switches over Majica1.Rank
    public static final int[] $SwitchMap$com$torronor$majica$domain$model$Majica1$Rank;

    static {
        // The array is sized to all rank values, and any rank not assigned below keeps 0, which
        // matches none of these cases.
        int[] iArr = new int[Majica1.Rank.values().length];
        iArr[Majica1.Rank.REGULAR.ordinal()] = 1;
        iArr[Majica1.Rank.BRONZE.ordinal()] = 2;
        iArr[Majica1.Rank.SILVER.ordinal()] = 3;
        iArr[Majica1.Rank.GOLD.ordinal()] = 4;
        iArr[Majica1.Rank.PLATINUM.ordinal()] = 5;
        $SwitchMap$com$torronor$majica$domain$model$Majica1$Rank = iArr;
    }
}
