/*
 * Helpers for code running inside a kotlin-result binding block. Each one turns a failed check or
 * a null value into an early exit by binding an Err, which throws BindException out of the block.
 */
package app.ui.helpers;

import com.github.michaelbull.result.BindException;

public final class ResultBinding {
    /**
     * A shared Ok holding Unit, for returning success when no value is carried.
     */
    public static final com.github.michaelbull.result.Ok<kotlin.Unit> UNIT_RESULT;
    static {
        UNIT_RESULT = new com.github.michaelbull.result.Ok<kotlin.Unit>(kotlin.Unit.INSTANCE);
    }

    public static final <E> void failIfFalse(final com.github.michaelbull.result.ResultBinding<E> scope, final boolean condition, final kotlin.jvm.functions.Function0<? extends E> orErr) throws BindException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orErr, "orErr");
        // orErr is invoked only when the condition fails, so the error is built only on failure.
        if (!condition) {
            ((com.github.michaelbull.result.ResultBindingImpl) scope).bind(new com.github.michaelbull.result.Err<>(orErr.invoke()));
        }
    }

    public static final <V, E> V unwrapOrFail(final com.github.michaelbull.result.ResultBinding<E> scope, final V value, final kotlin.jvm.functions.Function0<? extends E> orErr) throws BindException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orErr, "orErr");
        V result = value;
        if (value == null) {
            // Binding an Err throws instead of returning, so the assignment never completes. A
            // non-null value is returned as given.
            result = (V) ((com.github.michaelbull.result.ResultBindingImpl) scope).bind(new com.github.michaelbull.result.Err<>(orErr.invoke()));
        }
        return result;
    }
}
