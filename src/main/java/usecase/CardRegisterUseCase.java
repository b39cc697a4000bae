/*
 * Holds the registration repository, rejected if null, plus a value type that pairs a card number
 * with a PIN. CardRegisterParams checks both for null and bases equality, hashing and text output
 * on them.
 */
package usecase;


import kotlin.jvm.internal.Intrinsics;

import repository.RegisterRepository;

public final class CardRegisterUseCase {
  public final RegisterRepository registerRepository;

  public CardRegisterUseCase(RegisterRepository registerRepository) {
    Intrinsics.checkNotNullParameter(registerRepository, "registerRepository");
    this.registerRepository = registerRepository;
  }

  public static final class CardRegisterParams {
    public final String cardNo;
    public final String pinNo;

    public CardRegisterParams(String cardNo, String pinNo) {
      // The error names are the lowercase cardno and pinno, the same labels toString prints.
      Intrinsics.checkNotNullParameter(cardNo, "cardno");
      Intrinsics.checkNotNullParameter(pinNo, "pinno");
      this.cardNo = cardNo;
      this.pinNo = pinNo;
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // instanceof also rejects null.
      if (!(o instanceof CardRegisterParams)) {
        return false;
      }
      CardRegisterParams other = (CardRegisterParams) o;
      if (!Intrinsics.areEqual(cardNo, other.cardNo)) {
        return false;
      }
      if (!Intrinsics.areEqual(pinNo, other.pinNo)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      // Computes h(cardNo)*31 + h(pinNo) with wrapping int arithmetic, so equal params always hash
      // equal.
      int result = cardNo.hashCode() * 31;
      return pinNo.hashCode() + result;
    }

    @Override
    public final String toString() {
      return "Params(cardno=" + cardNo + ", pinno=" + pinNo + ")";
    }
  }
}
