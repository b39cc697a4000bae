/*
 * Orders Store objects by getDistance through Kotlin's compareValues, which puts a null distance
 * before any non-null one.
 */
package app.storeselection2;

import com.torronor.majica.domain.model.Store;

import java.util.Comparator;

// Orders stores by their distance.
public final class DistanceComparator<T> implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Store) o1).getDistance(), ((Store) o2).getDistance());
    }
}
