/*
 * Immutable failure outcome of Result2 wrapping a non-null AppError; two instances are equal
 * exactly when their errors are equal.
 */
package app.loader;


import com.torronor.majica.domain.model.AppError;

public final class Failure implements Result2
{

    public final AppError error;

    public Failure(AppError error)
    {

        // Rejects null at construction, which lets hashCode call error.hashCode without a null
        // check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");

        this.error = error;

    }

    @Override
    public boolean equals(Object obj)
    {

        if (this == obj)
        {

            return true;
        }
        else if (!(obj instanceof Failure))
        {

            return false;
        }
        else
        {

            Failure other = (Failure)obj;

            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, other.error))
            {

                return false;
            }
            else
            {

                return true;
            }

        }

    }

    public String toString(){

        // Text matches FailureResult's toString, so logged output does not tell the two classes
        // apart.
        return "Failure(error=" + this.error + ")";

    }

    public int hashCode()
    {

        return this.error.hashCode();

    }
}
