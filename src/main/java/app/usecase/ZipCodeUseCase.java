/*
 * Keeps an address repository and defines ZipCodeParams, which holds two zip code parts as
 * separate non-null strings.
 */
package app.usecase;

import kotlin.jvm.internal.Intrinsics;
import app.domain.repository.AddressMyPageRepository;

public final class ZipCodeUseCase {
    public final AddressMyPageRepository repository;

    public ZipCodeUseCase(AddressMyPageRepository repository) {
        this.repository = repository;
    }

    // Data class for parameters
    public static final class ZipCodeParams {
        public final String zipCode1;
        public final String zipCode2;

        @Override
        public final String toString() {
            return "Params(zipCode1=" + zipCode1 + ", zipCode2=" + zipCode2 + ")";
        }

        public ZipCodeParams(String zipCode1, String zipCode2) {
            // A null in either part throws here, before any field is set.
            Intrinsics.checkNotNullParameter(zipCode1, "zipCode1");
            Intrinsics.checkNotNullParameter(zipCode2, "zipCode2");
            this.zipCode1 = zipCode1;
            this.zipCode2 = zipCode2;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ZipCodeParams)) {
                return false;
            }
            ZipCodeParams other = (ZipCodeParams) o;
            // The parts are compared in order, and the first mismatch returns false.
            if (!Intrinsics.areEqual(zipCode1, other.zipCode1)) {
                return false;
            }
            if (!Intrinsics.areEqual(zipCode2, other.zipCode2)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash depends on order: zipCode1 "1" and zipCode2 "2" give 49*31+50 = 1569, while
            // the swapped pair gives 50*31+49 = 1599.
            int result = zipCode1.hashCode() * 31;
            return zipCode2.hashCode() + result;
        }
    }
}
