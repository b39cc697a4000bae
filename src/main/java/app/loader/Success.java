/*
 * Immutable success outcome of Result2 carrying non-null content; equality and hash code follow
 * the content's own equals and hashCode.
 */
package app.loader;

public final class Success<Content> implements Result2 {
    
    public final Content content;
    
    public Success(Content content)
    {

        // Null content throws here, so hashCode below never dereferences null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
    }
    
    public boolean equals(Object obj)
    {

        if (this == obj)
        {

            return true;

        }
        else if (!(obj instanceof Success))
        {

            return false;

        }
        else
        {

            // The cast is raw, so equality ignores the type argument and compares contents only.
            Success other = (Success)obj;

            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.content, other.content))
            {

                return false;

            }
            else
            {

                return true;

            }

        }

    }
    
    public String toString()
    {

        return "Success(content=" + this.content + ')';

    }
    
    public int hashCode()
    {

        return this.content.hashCode();

    }
    
}
