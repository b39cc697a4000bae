/*
 * Holds the registration repository, which is checked for null, plus a value type that pairs a
 * card number with a PIN. CardLoginParams rejects null at construction, and equals, hashCode and
 * toString are based on both strings.
 */
package usecase;


import kotlin.jvm.internal.Intrinsics;

import repository.RegisterRepository;

public final class CardLoginUseCase {

  public final RegisterRepository registerRepository;

  public CardLoginUseCase(RegisterRepository registerRepository) {
    Intrinsics.checkNotNullParameter(registerRepository, "registerRepository");
    this.registerRepository = registerRepository;
  }

  public static final class CardLoginParams {
    public final String cardNo;
    public final String pinNo;

    public CardLoginParams(String cardNo, String pinNo) {
      // Null errors name the parameters in lowercase as cardno and pinno, matching the toString
      // labels.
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
      if (!(o instanceof CardLoginParams)) {
        return false;
      }
      CardLoginParams other = (CardLoginParams) o;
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
      // Computes h(cardNo)*31 + h(pinNo), and int overflow wraps; e.g. "a" and "b" give 97*31 + 98
      // = 3105.
      int result = cardNo.hashCode() * 31;
      return pinNo.hashCode() + result;
    }

    @Override
    public final String toString() {
      return "Params(cardno=" + cardNo + ", pinno=" + pinNo + ")";
    }
  }
}
