/*
 * Holds a card repository and defines CardParams, which names one card as input. The outer class
 * only stores the repository.
 */
package app.usecase;

import kotlin.jvm.internal.Intrinsics;
import repository.IntegrateCardRepository;

public final class CardUseCase {
    public final IntegrateCardRepository repository;

    public CardUseCase(IntegrateCardRepository repository) {
        this.repository = repository;
    }

    // Data class for parameters
    public static final class CardParams {
        public final String card;

        @Override
        public final String toString() {
            return "Params(card=" + card + ")";
        }

        public CardParams(String card) {
            // A null card throws here, so equals and hashCode can rely on a non-null value.
            Intrinsics.checkNotNullParameter(card, "card");
            this.card = card;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CardParams)) {
                return false;
            }
            CardParams other = (CardParams) o;
            if (!Intrinsics.areEqual(card, other.card)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Equal card strings produce equal hashes, which agrees with equals.
            return card.hashCode();
        }
    }
}
