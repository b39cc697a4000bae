/*
 * Converts the rank carried in navigation arguments into the domain model's rank enum through one
 * stateless static function.
 */
package app.maintenance.payment;

import com.torronor.majica.domain.model.Majica1;
import com.torronor.majica.navigator.args.MaintenancePaymentArgs;

import kotlin.NoWhenBranchMatchedException;

public final class RankMapper {
    // Maps the navigation rank to the domain rank by declaration order.
    public static final Majica1.Rank toDomainRank(MaintenancePaymentArgs.Majica1.Rank args) {
        // Keys on ordinal, so reordering the navigation constants changes the mapping; ordinal 2
        // yields SILVER whatever that constant is named. A null rank fails at ordinal().
        return switch (args.ordinal()) {
            case 0 -> Majica1.Rank.REGULAR;
            case 1 -> Majica1.Rank.BRONZE;
            case 2 -> Majica1.Rank.SILVER;
            case 3 -> Majica1.Rank.GOLD;
            case 4 -> Majica1.Rank.PLATINUM;
            // An ordinal of 5 or above throws, so a new navigation rank fails at runtime until a
            // case is added.
            default -> throw new NoWhenBranchMatchedException();
        };
    }
}
