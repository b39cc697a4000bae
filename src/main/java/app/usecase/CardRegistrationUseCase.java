/*
 * Keeps an IntegrateCardRepository and defines CardPinParams, which carries a label, a card number
 * and a PIN number. The constructor checks cardNo and pinNo for null and sets label to the same
 * string each time, so only the two arguments vary between instances. Equality, hash and text all
 * cover the three fields.
 */
package app.usecase;

import repository.IntegrateCardRepository;

public final class CardRegistrationUseCase {

    public final IntegrateCardRepository pinRepository;

    public static final class CardPinParams {

        public final String label;

        public final String cardNo;

        public final String pinNo;

        public CardPinParams(String str, String str2) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "cardNo");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "pinNo");
            // Not taken from the caller, so every instance shares this label.
            this.label = "majica";
            this.cardNo = str;
            this.pinNo = str2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CardPinParams)) {
                return false;
            }
            CardPinParams cardPinParams = (CardPinParams) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.label, cardPinParams.label)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cardNo, cardPinParams.cardNo)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.pinNo, cardPinParams.pinNo);
        }

        @Override
        public final int hashCode() {
            // Computes (label*31 + cardNo)*31 + pinNo with no null handling, which holds because
            // null cardNo and pinNo are refused and label is fixed.
            return this.pinNo.hashCode() + (this.label.hashCode() * 31 + this.cardNo.hashCode()) * 31;
        }

        @Override
        public final String toString() {
            String str = this.label;
            String str2 = this.cardNo;
            String str3 = this.pinNo;
            return "Params(label=" + str + ", cardNo=" + str2 + ", pinNo=" + str3 + ")";
        }
    }

    /**
     * No null check is made on the repository, unlike on the params' strings.
     */
    public CardRegistrationUseCase(IntegrateCardRepository pinRepository) {
        this.pinRepository = pinRepository;
    }
}
