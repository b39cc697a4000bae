package app.offline;

import com.torronor.majica.domain.model.OfflineError;

public final class OfflineErrorOrdinalMap {
    // Maps each OfflineError ordinal to its switch case index.
    public static final int[] $SwitchMap$com$torronor$majica$domain$model$OfflineError;

    static {
        // Builds, once at class load, a table from each OfflineError ordinal to a case number from
        // 1 to 4, so a switch over OfflineError can index it; ordinals not set here stay 0.
        int[] ordinals = new int[OfflineError.values().length];
        ordinals[OfflineError.TIMEOUT.ordinal()] = 1;
        ordinals[OfflineError.OFFLINE_ERROR.ordinal()] = 2;
        ordinals[OfflineError.RETURN_NOT_200.ordinal()] = 3;
        ordinals[OfflineError.ERROR_IN_APP.ordinal()] = 4;
        $SwitchMap$com$torronor$majica$domain$model$OfflineError = ordinals;
    }
}
