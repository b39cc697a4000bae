package app.loader;

import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowKt__BuildersKt$asFlow$$inlined$unsafeFlow$2;

/**
 * Produces outcomes paired with AppError; SuspendedAction adapts a suspend function.
 */
public interface Action<Content> {

    kotlinx.coroutines.flow.Flow<com.github.michaelbull.result.Result<Content, AppError>> invoke();

    final class SuspendedAction<Data> implements Action<Data>
    {


        public final Function1<kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<? extends Data, ? extends AppError>>, Object> function;

        public SuspendedAction(Function1<? super kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<? extends Data, ? extends AppError>>, ? extends Object> function) {
            // Unchecked cast fixes the wildcard parameter types so the field has one concrete
            // type.
            this.function = (Function1<kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<? extends Data, ? extends AppError>>, Object>) function;

        }

        // Emits the result of the wrapped suspend function as a flow.
        @Override
        public kotlinx.coroutines.flow.Flow<com.github.michaelbull.result.Result<Data, AppError>> invoke()
        {
            // Double cast through the raw type, since the wildcarded generics cannot be converted
            // directly.
            return (kotlinx.coroutines.flow.Flow<com.github.michaelbull.result.Result<Data, AppError>>) (kotlinx.coroutines.flow.Flow) new FlowKt__BuildersKt$asFlow$$inlined$unsafeFlow$2(this.function);
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }
            if (!(obj instanceof SuspendedAction))
            {
                return false;
            }
            SuspendedAction other = (SuspendedAction) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(function, other.function))
            {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            // Matches equals, which compares only function; throws if function is null.
            return function.hashCode();
        }

        @Override
        public String toString()
        {
            // Same text as SuspendedLoadable.toString.
            return "Suspended(function=" + function + ")";
        }

    }

}
