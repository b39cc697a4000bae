/*
 * Success outcome with non-null content, built like Success but a separate type, so it never
 * equals a Success instance.
 */
package app.loader;

public final class SuccessResult<Content> implements Result2 {
   public final Content content;

   public SuccessResult(Content content) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
      this.content = content;
   }

   public String toString() {
      // Same Success(content=...) text as Success, so printed values look alike.
      return "Success(content=" + this.content + ')';
   }

   public int hashCode() {
      // The constructor check guarantees content is non-null here.
      return this.content.hashCode();
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof SuccessResult)) {
         return false;
      } else {
         SuccessResult other = (SuccessResult)obj;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.content, other.content)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
