/*
 * Holds the address repository together with a value type that bundles two zip-code parts and an
 * access token. AddressParams rejects null at construction and bases equals, hashCode and toString
 * on the three strings in order.
 */
package usecase;



import kotlin.jvm.internal.Intrinsics;

import repository.AddressRepository;

public final class AddressUseCase {
  public final AddressRepository addressRepository;

  /**
   * No null check on the repository, unlike the params below.
   */
  public AddressUseCase(AddressRepository addressRepository) {
    this.addressRepository = addressRepository;
  }

  public static final class AddressParams {

    public final String zipCode1;
    public final String zipCode2;
    public final String accessToken;

    public AddressParams(
        String zipCode1,
        String zipCode2,
        String accessToken
    ) {

      // Each null value is reported under its own name.
      Intrinsics.checkNotNullParameter(zipCode1, "zipCode1");
      Intrinsics.checkNotNullParameter(zipCode2, "zipCode2");
      Intrinsics.checkNotNullParameter(accessToken, "accessToken");

      this.zipCode1 = zipCode1;
      this.zipCode2 = zipCode2;
      this.accessToken = accessToken;
    }

    @Override
    public final int hashCode() {
      // Folds the fields in with multiplier 31, as (h1*31 + h2)*31 + h3, and int overflow wraps;
      // e.g. "a", "b", "c" give (97*31 + 98)*31 + 99 = 96354.
      int result = zipCode1.hashCode() * 31;
      int combined = (result + zipCode2.hashCode()) * 31;
      return accessToken.hashCode() + combined;
    }

    @Override
    public final String toString() {
      // The label reads Params, not AddressParams.
      return "Params(zipCode1=" + zipCode1 + ", zipCode2=" + zipCode2 + ", accessToken=" + accessToken + ")";
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // instanceof also rejects null.
      if (!(o instanceof AddressParams)) {
        return false;
      }
      AddressParams other = (AddressParams) o;
      if (!Intrinsics.areEqual(zipCode1, other.zipCode1)) {
        return false;
      }
      if (!Intrinsics.areEqual(zipCode2, other.zipCode2)) {
        return false;
      }
      if (!Intrinsics.areEqual(accessToken, other.accessToken)) {
        return false;
      }
      return true;
    }
  }
}
