package app.ui.helpers;

import com.github.michaelbull.result.BindException;

public final class ResultBinding {
    public static final fb.b_2<bk.f_2> UNIT_RESULT;
    static {
        UNIT_RESULT = new fb.b_2<bk.f_2>(bk.f_2.a);
    }

    /**
     * orErr is invoked only when condition is false, and its error goes to the scope.
     */
    public static final <E> void failIfFalse(final fb.d_2<E> scope, final boolean condition, final kk.a_2<? extends E> orErr) throws BindException {
        d6.c.h(orErr, "orErr");
        if (!condition) {
            ((fb.e) scope).a(new fb.a_2<>(orErr.invoke()));
        }
    }

    /**
     * A non-null value is returned unchanged; only null reaches the scope with orErr's error.
     */
    public static final <V, E> V unwrapOrFail(final fb.d_2<E> scope, final V value, final kk.a_2<? extends E> orErr) throws BindException {
        d6.c.h(orErr, "orErr");
        V result = value;
        if (value == null) {
            result = (V) ((fb.e) scope).a(new fb.a_2<>(orErr.invoke()));
        }
        return result;
    }
}
