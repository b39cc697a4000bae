package app.confirmation;

import com.torronor.majica.features.auth.StoreUi;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders stores by their kana name; stores without one sort as "\uff9d".
 */
public final class StoreKanaComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        String nameKana = ((StoreUi) t1).getNameKana();
        String first = nameKana == null ? "\uff9d" : nameKana;
        String otherNameKana = ((StoreUi) t2).getNameKana();
        return ComparisonsKt.compareValues(first, otherNameKana != null ? otherNameKana : "\uff9d");
    }
}
