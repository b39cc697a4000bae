/*
 * Adapts a no-argument function into a Conditions.Condition: isEnabled calls the supplier each
 * time and unboxes the result, so the supplier must return a non-null Boolean. Equality and
 * hashing depend only on the wrapped function.
 */
package quavovel;

import adapters.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import conditions.Conditions;
import functions.Function0;
import runtime.KCallable;

public final class DelegatingProvider implements Conditions.Condition, FunctionAdapter {
   // Variant selector; every variant behaves the same.
   public final int variant;
   public final Function0 supplier;

   public DelegatingProvider(Function0 supplier, int variant) {
      this.variant = variant;
      this.supplier = supplier;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Compares by the wrapped function, so two providers over the same supplier are equal
      // whatever their variant.
      if(other instanceof Conditions.Condition && other instanceof FunctionAdapter) {
         result = Intrinsics.areEqual(this.get(), ((FunctionAdapter)other).get());
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final KCallable get() {
      return this.supplier;
   }

   @Override
   public final int hashCode() {
      return this.get().hashCode();
   }

   @Override
   public final boolean isEnabled() {
      return ((Boolean)this.supplier.invoke()).booleanValue();
   }
}
