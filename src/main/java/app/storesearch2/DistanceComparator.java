/*
 * Orders Store objects by getDistance() through Kotlin's compareValues, so a null distance sorts
 * first; non-Store arguments throw ClassCastException.
 */
package app.storesearch2;

import com.torronor.majica.domain.model.Store;

import java.util.Comparator;

/**
 * Orders stores by their distance.
 */
public final class DistanceComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Store) first).getDistance(), ((Store) second).getDistance());
    }
}
