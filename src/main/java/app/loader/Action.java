package app.loader;

import com.torronor.majica.domain.model.AppError;

import kk.l_2;

import kotlinx.coroutines.flow.FlowKt__BuildersKt$asFlow$$inlined$unsafeFlow$2;

/**
 * Produces outcomes paired with AppError; SuspendedAction adapts a suspend function.
 */
public interface Action<Content> {

    zm.d_2<fb.c<Content, AppError>> invoke();

    final class SuspendedAction<Data> implements Action<Data>
    {


        public final l_2<fk.c<? super fb.c<? extends Data, ? extends AppError>>, Object> function;

        public SuspendedAction(l_2<? super fk.c<? super fb.c<? extends Data, ? extends AppError>>, ? extends Object> function) {
            // Unchecked cast fixes the wildcard parameter types so the field has one concrete
            // type.
            this.function = (l_2<fk.c<? super fb.c<? extends Data, ? extends AppError>>, Object>) function;

        }

        // Emits the result of the wrapped suspend function as a flow.
        @Override
        public zm.d_2<fb.c<Data, AppError>> invoke()
        {
            // Double cast through the raw type, since the wildcarded generics cannot be converted
            // directly.
            return (zm.d_2<fb.c<Data, AppError>>) (zm.d_2) new FlowKt__BuildersKt$asFlow$$inlined$unsafeFlow$2(this.function);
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
            if (!d6.c.a(function, other.function))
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
