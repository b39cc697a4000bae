/*
 * Keeps an IntegrateCardRepository and defines CardEditParams, a value type of label, card number
 * and PIN number. The params constructor rejects null for both arguments and fills label with the
 * same fixed string each time, so two params can differ only in cardNo and pinNo. equals, hashCode
 * and toString cover all three fields.
 */
package app.usecase;

import repository.IntegrateCardRepository;

public final class CardEditUseCase {

    public final IntegrateCardRepository pinRepository;

    public static final class CardEditParams {

        public final String label;

        public final String cardNo;

        public final String pinNo;

        public CardEditParams(String str, String str2) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "cardNo");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "pinNo");
            // label is not an argument, so every instance gets this value.
            this.label = "majica";
            this.cardNo = str;
            this.pinNo = str2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CardEditParams)) {
                return false;
            }
            CardEditParams cardEditParams = (CardEditParams) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.label, cardEditParams.label)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cardNo, cardEditParams.cardNo)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.pinNo, cardEditParams.pinNo);
        }

        @Override
        public final int hashCode() {
            // Equal to (label*31 + cardNo)*31 + pinNo, and it needs no null branch because the
            // constructor rejects null cardNo and pinNo and label is a constant.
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
     * The repository is stored without the null check the params apply.
     */
    public CardEditUseCase(IntegrateCardRepository pinRepository) {
        this.pinRepository = pinRepository;
    }
}
