package app.loader;

import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowKt__BuildersKt$asFlow$$inlined$unsafeFlow$2;

/**
 * Content source returning its outcome paired with AppError; asAction adapts it to Action.
 */
public interface Loadable<Content> {

    kotlinx.coroutines.flow.Flow<com.github.michaelbull.result.Result<Content, AppError>> invoke();

    final class SuspendedLoadable<Data> implements Loadable<Data> {

        public final Function1<kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<? extends Data, ? extends AppError>>, Object> function;

        public SuspendedLoadable(Function1<? super kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<? extends Data, ? extends AppError>>, ? extends Object> function) {
            // Unchecked cast fixes the wildcard parameter types so the field has one concrete
            // type.
            this.function = (Function1<kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<? extends Data, ? extends AppError>>, Object>) function;
        }

        // Emits the result of the wrapped suspend function as a flow.
        @Override
        public kotlinx.coroutines.flow.Flow<com.github.michaelbull.result.Result<Data, AppError>> invoke() {
            // Double cast through the raw type, because the wildcarded generic types cannot be
            // converted directly.
            return (kotlinx.coroutines.flow.Flow<com.github.michaelbull.result.Result<Data, AppError>>) (kotlinx.coroutines.flow.Flow) new FlowKt__BuildersKt$asFlow$$inlined$unsafeFlow$2(this.function);
        }

        @Override
        public Action<Data> asAction() {
            // The cast to Loadable<Object> drops Data so FlowSourceWrapper accepts it.
            return new FlowSourceWrapper((Loadable<Object>) this);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SuspendedLoadable)) {
                return false;
            }
            SuspendedLoadable other = (SuspendedLoadable) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(function, other.function)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Matches equals, which looks only at function; throws if function is null.
            return function.hashCode();
        }

        @Override
        public String toString() {
            // Same text as SuspendedAction, so logs do not tell the two apart.
            return "Suspended(function=" + function + ")";
        }
    }


    Action<Content> asAction();
}
