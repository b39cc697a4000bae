/*
 * Holds the login repository without a null check, plus a value type that pairs a phone number
 * with a password. LoginParams rejects null for either string and bases equals, hashCode and
 * toString on both.
 */
package usecase;


import kotlin.jvm.internal.Intrinsics;

import repository.LoginRepository;

public final class LoginUseCase {
  public final LoginRepository loginRepository;

  public LoginUseCase(
      LoginRepository loginRepository
  ) {
    this.loginRepository = loginRepository;
  }

  public static final class LoginParams {
    public final String phoneNumber;
    public final String password;

    /**
     * A null argument throws, with an error naming that parameter.
     */
    public LoginParams(String phoneNumber, String password) {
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
      if (!(o instanceof LoginParams)) {
        return false;
      }
      LoginParams other = (LoginParams) o;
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
      // Computes h(phoneNumber)*31 + h(password), and int overflow wraps; e.g. "a" and "b" give
      // 3105.
      int result = phoneNumber.hashCode() * 31;
      return password.hashCode() + result;
    }

    @Override
    public final String toString() {
      return "Params(phoneNumber=" + phoneNumber + ", password=" + password + ")";
    }
  }
}
