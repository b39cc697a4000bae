/*
 * Holds the coupon list arguments handed to the global coupon tab through navigation, and rebuilds
 * them from a Bundle.
 */
package app.coupon2;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.navigator.args.CouponListArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import app.util.MiscHelpers;

public final class TabCouponGlobalFragmentArgs implements androidx.navigation.NavArgs {
	public final CouponListArgs args;

	public static final TabCouponGlobalFragmentArgs fromBundle(
			Bundle bundle
	) {
		// When the helper reports no "args" entry, parsing fails with IllegalArgumentException,
		// because the argument has no default.
		if (!MiscHelpers.containsKeyWithLoader(bundle, "bundle", TabCouponGlobalFragmentArgs.class, "args")) {
			throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
		}
		CouponListArgs args;
		// This type check depends only on CouponListArgs, so it takes the same branch on every
		// call. The stored value is then cast directly, and a stored null yields null args.
		if (Parcelable.class.isAssignableFrom(CouponListArgs.class) || Serializable.class.isAssignableFrom(CouponListArgs.class)) {
			args = (CouponListArgs) bundle.get("args");
		} else {
			throw new UnsupportedOperationException(CouponListArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
		}
		return new TabCouponGlobalFragmentArgs(args);
	}

	public TabCouponGlobalFragmentArgs(CouponListArgs args) {
		this.args = args;
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other) return true;
		if (!(other instanceof TabCouponGlobalFragmentArgs)) return false;
		TabCouponGlobalFragmentArgs cast = (TabCouponGlobalFragmentArgs) other;
		if (!Intrinsics.areEqual(args, cast.args)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		return (args == null) ? 0 : args.hashCode();
	}

	@Override
	public String toString() {
		return "TabCouponGlobalFragmentArgs(args=" + args + ")";
	}
}
