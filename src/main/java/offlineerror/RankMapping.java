/*
 * Gives each Majica1 rank a fixed case number, REGULAR through PLATINUM as 1 to 5, built once when
 * the class loads.
 */
package offlineerror;

import com.torronor.majica.domain.model.Majica1;

// Switch case index for each rank, looked up by the rank's ordinal.
public final class RankMapping {
    public static final int[] $SwitchMap$com$torronor$majica$domain$model$Majica1$Rank;

    static {
        // The array is sized by the rank count, and any rank not assigned below keeps the value 0.
        int[] indices = new int[Majica1.Rank.values().length];
        indices[Majica1.Rank.REGULAR.ordinal()] = 1;
        indices[Majica1.Rank.BRONZE.ordinal()] = 2;
        indices[Majica1.Rank.SILVER.ordinal()] = 3;
        indices[Majica1.Rank.GOLD.ordinal()] = 4;
        indices[Majica1.Rank.PLATINUM.ordinal()] = 5;
        $SwitchMap$com$torronor$majica$domain$model$Majica1$Rank = indices;
    }
}
