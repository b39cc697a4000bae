package app.store.ui;

import com.torronor.majica.features.auth.StoreUi;

import java.util.Comparator;

public final class StoreNameComparator<T> implements Comparator<StoreUi> {
    @Override
    public final int compare(StoreUi left, StoreUi right) {
        // Stores without a kana name use U+FF9D (halfwidth katakana N) so they sort near the end.
        return kotlin.comparisons.ComparisonsKt.compareValues(left.getNameKana() == null ? "\uff9d" : left.getNameKana(),
                right.getNameKana() == null ? "\uff9d" : right.getNameKana());
    }
}
