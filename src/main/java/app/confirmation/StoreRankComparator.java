/*
 * Sorts StoreUi values in ascending group order. Through compareValues, a null id comes before any
 * non-null id, and ties return 0.
 */
package app.confirmation;

import com.torronor.majica.features.auth.StoreUi;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders stores by their business group id.
 */
public final class StoreRankComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return ComparisonsKt.compareValues(((StoreUi) t1).getBusinessGroupId(), ((StoreUi) t2).getBusinessGroupId());
    }
}
