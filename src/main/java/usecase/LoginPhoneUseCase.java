/*
 * Holds the registration repository, rejected if null, plus a value type that pairs a phone number
 * with a password. LoginPhoneParams checks both strings for null when built and bases equals,
 * hashCode and toString on them, in that order.
 */
package usecase;


import kotlin.jvm.internal.Intrinsics;

import repository.RegisterRepository;

public final class LoginPhoneUseCase {
  public final RegisterRepository registerRepository;

  public LoginPhoneUseCase(RegisterRepository registerRepository) {
    Intrinsics.checkNotNullParameter(registerRepository, "registerRepository");
    this.registerRepository = registerRepository;
  }

  public static final class LoginPhoneParams {
    public final String phoneNumber;
    public final String password;

    public LoginPhoneParams(String phoneNumber, String password) {
      // Each null is reported under its own parameter name.
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      Intrinsics.checkNotNullParameter(password, "password");
      this.phoneNumber = phoneNumber;
      this.password = password;
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // instanceof also rejects null.
      if (!(o instanceof LoginPhoneParams)) {
        return false;
      }
      LoginPhoneParams other = (LoginPhoneParams) o;
      if (!Intrinsics.areEqual(phoneNumber, other.phoneNumber)) {
        return false;
      }
      if (!Intrinsics.areEqual(password, other.password)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      // Computes h(phoneNumber)*31 + h(password) with wrapping int arithmetic; e.g. "a" and "b"
      // give 3105.
      int result = phoneNumber.hashCode() * 31;
      return password.hashCode() + result;
    }

    @Override
    public final String toString() {
      return "Params(phoneNumber=" + phoneNumber + ", password=" + password + ")";
    }
  }
}
