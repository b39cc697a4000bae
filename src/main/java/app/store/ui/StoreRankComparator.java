/*
 * Sorts StoreUi values by serial store id in ascending order.
 */
package app.store.ui;

import com.torronor.majica.features.auth.StoreUi;

import java.util.Comparator;

/**
 * Orders stores by serialStoreId through ComparisonsKt.compareValues.
 */
public final class StoreRankComparator<T> implements Comparator<StoreUi> {
    @Override
    public final int compare(StoreUi left, StoreUi right) {
        // compareValues puts a null id before any non-null id and treats two nulls as equal.
        return kotlin.comparisons.ComparisonsKt.compareValues(left.getSerialStoreId(), right.getSerialStoreId());
    }
}
