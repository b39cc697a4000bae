/*
 * A StoreUi comparator for sorting store lists. Kotlin's compareValues puts a null id, if any,
 * before every non-null id.
 */
package app.confirmation;

import com.torronor.majica.features.auth.StoreUi;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders stores by their serial store id.
 */
public final class StoreOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return ComparisonsKt.compareValues(((StoreUi) t1).getSerialStoreId(), ((StoreUi) t2).getSerialStoreId());
    }
}
